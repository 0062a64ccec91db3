/*
 * Converts MediaType to and from a JSON string. toJson emits rawValue. fromJson reads a string and
 * passes it to MediaType.safeValueOf.
 */
package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.MediaType
import app.compose.runtime.DimensionConverter

public object MediaType_ResponseAdapter : Adapter<MediaType> {
  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: MediaType,
  ) {
    writer.value(value.rawValue)
  }

  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): MediaType {
    val s = DimensionConverter.readString(reader, "reader", adapters, "customScalarAdapters")
    // How a string that names no constant is treated is decided by safeValueOf, not by this
    // adapter.
    return MediaType.safeValueOf(s)
  }
}
