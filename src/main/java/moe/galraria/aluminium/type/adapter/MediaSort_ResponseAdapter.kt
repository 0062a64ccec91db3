/*
 * Converts MediaSort to and from a JSON string. toJson writes rawValue. fromJson reads a string
 * and passes it to MediaSort.safeValueOf.
 */
package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.MediaSort
import app.compose.runtime.DimensionConverter

public object MediaSort_ResponseAdapter : Adapter<MediaSort> {
  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: MediaSort,
  ) {
    writer.value(value.rawValue)
  }

  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): MediaSort {
    val s = DimensionConverter.readString(reader, "reader", adapters, "customScalarAdapters")
    // The adapter does no matching itself, so what an unrecognised string turns into depends only
    // on safeValueOf.
    return MediaSort.safeValueOf(s)
  }
}
