/*
 * Converts a cover-image object between JSON and ExploreMediaView.CoverImage, which has three
 * optional strings: extraLarge, large and color. toJson writes the names in RESPONSE_KEYS order.
 * fromJson accepts them in any order and leaves a field null when its key is absent.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ExploreMediaViewImpl_ResponseAdapter_CoverImage: Adapter<ExploreMediaView.CoverImage> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExploreMediaView.CoverImage
  ) {
    writer.name("extraLarge")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.extraLarge)
    writer.name("large")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    writer.name("color")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ExploreMediaView.CoverImage {
    var extraLarge: String? = null
    var large: String? = null
    var color: String? = null
    // Each pass reads one known key: selectName gives its index in RESPONSE_KEYS, and any other
    // result ends the loop. For input {"large":"a","color":null} the indices are 1 and then 2, so
    // extraLarge stays null and color is read as null.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> extraLarge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ExploreMediaView.CoverImage(
        extraLarge = extraLarge,
        large = large,
        color = color
    )
  }

  val RESPONSE_KEYS: List<String> = listOf(
    "extraLarge",
    "large",
    "color"
  )
}
