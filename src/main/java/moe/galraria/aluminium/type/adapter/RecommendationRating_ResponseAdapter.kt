/*
 * Converts RecommendationRating to and from a JSON string. toJson emits rawValue. fromJson reads a
 * string and looks for the constant whose rawValue equals it.
 */
package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.RecommendationRating
import app.compose.runtime.DimensionConverter

public object RecommendationRating_ResponseAdapter : Adapter<RecommendationRating> {
  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: RecommendationRating,
  ) {
    writer.value(value.rawValue)
  }

  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): RecommendationRating {
    val s = DimensionConverter.readString(reader, "reader", adapters, "customScalarAdapters")
    // The lookup is a linear, case-sensitive search over values(). Any string that matches no
    // constant falls back to UNKNOWN__, so an unlisted rating still decodes.
    return RecommendationRating.values().find { it.rawValue == s } ?: RecommendationRating.UNKNOWN__
  }
}
