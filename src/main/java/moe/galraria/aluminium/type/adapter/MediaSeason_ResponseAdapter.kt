/*
 * Converts MediaSeason to and from a JSON string. toJson emits the constant's rawValue. fromJson
 * reads a string and passes it to MediaSeason.safeValueOf.
 */
package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.MediaSeason
import app.compose.runtime.DimensionConverter

public object MediaSeason_ResponseAdapter : Adapter<MediaSeason> {
  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: MediaSeason,
  ) {
    writer.value(value.rawValue)
  }

  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): MediaSeason {
    val s = DimensionConverter.readString(reader, "reader", adapters, "customScalarAdapters")
    // This adapter adds no fallback of its own. Unmatched input is handled entirely by
    // safeValueOf, unlike the adapters here that search values() and default to UNKNOWN__.
    return MediaSeason.safeValueOf(s)
  }
}
