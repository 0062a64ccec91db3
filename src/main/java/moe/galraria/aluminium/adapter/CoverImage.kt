/*
 * Converts a cover image object with two optional string keys, extraLarge and color. The keys may
 * arrive in any order: selectName maps each one to its index in RESPONSE_NAMES, and the loop ends
 * on any result outside 0 and 1.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.GetMediaQuery

object CoverImage : Adapter<GetMediaQuery.CoverImage> {
  val RESPONSE_NAMES = listOf<String>(
    "extraLarge",
    "color"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaQuery.CoverImage {
    var extraLarge: String? = null
    var color: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A key seen twice keeps its last value, and a key never seen stays null.
        0 -> extraLarge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetMediaQuery.CoverImage(extraLarge, color)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaQuery.CoverImage) {
    // Both keys are written every time, so a key absent on input comes back out as null.
    writer.name("extraLarge")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.extraLarge)
    writer.name("color")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
  }
}
