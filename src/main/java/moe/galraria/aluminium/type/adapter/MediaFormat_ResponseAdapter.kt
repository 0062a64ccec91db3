/*
 * Converts MediaFormat to JSON by writing its rawValue, and back by reading a string through
 * DimensionConverter.readString.
 */
package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.MediaFormat
import app.compose.runtime.DimensionConverter

object MediaFormat_ResponseAdapter : Adapter<MediaFormat> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MediaFormat,
  ) {
    writer.value(value.rawValue)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): MediaFormat {
    val rawValue = DimensionConverter.readString(reader, "reader", customScalarAdapters, "customScalarAdapters")
    // Unlike the sibling enum adapters there is no entries scan here; how an unknown string maps
    // is decided entirely inside safeValueOf.
    return MediaFormat.safeValueOf(rawValue)
  }
}
