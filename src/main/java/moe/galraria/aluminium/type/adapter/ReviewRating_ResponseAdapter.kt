/*
 * Converts ReviewRating to and from a JSON string. toJson writes rawValue. fromJson reads a string
 * and matches it against each constant's rawValue.
 */
package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.ReviewRating
import app.compose.runtime.DimensionConverter

public object ReviewRating_ResponseAdapter : Adapter<ReviewRating> {
  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: ReviewRating,
  ) {
    writer.value(value.rawValue)
  }

  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ReviewRating {
    val s = DimensionConverter.readString(reader, "reader", adapters, "customScalarAdapters")
    // The first constant whose rawValue equals the string is returned. If none matches, UNKNOWN__
    // is returned instead of an exception.
    return ReviewRating.values().find { it.rawValue == s } ?: ReviewRating.UNKNOWN__
  }
}
