/*
 * Converts MediaRelation to and from a JSON string. toJson emits rawValue. fromJson reads a string
 * and looks for the constant whose rawValue equals it.
 */
package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.MediaRelation
import app.compose.runtime.DimensionConverter

public object MediaRelation_ResponseAdapter : Adapter<MediaRelation> {
  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: MediaRelation,
  ) {
    writer.value(value.rawValue)
  }

  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): MediaRelation {
    val s = DimensionConverter.readString(reader, "reader", adapters, "customScalarAdapters")
    // The comparison is exact and case-sensitive. Any string that matches no constant's rawValue
    // falls back to UNKNOWN__, so parsing does not fail on an unlisted value.
    return MediaRelation.values().find { it.rawValue == s } ?: MediaRelation.UNKNOWN__
  }
}
