/*
 * Maps the four title variants between JSON and GetMediaQuery.Title, each as a nullable string.
 * The JSON key "native" is stored in the property nativeTitle, the only place where the two names
 * differ. RESPONSE_NAMES, the when branches and the toJson names must therefore stay aligned by
 * position.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.GetMediaQuery

object GetMediaQuery_ResponseAdapter_Title : Adapter<GetMediaQuery.Title> {
  /**
   * Order is significant here: index 1 is "native", which the when block assigns to nativeTitle.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "userPreferred",
    "native",
    "english",
    "romaji"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaQuery.Title {
    var userPreferred: String? = null
    var nativeTitle: String? = null
    var english: String? = null
    var romaji: String? = null
    // For input {"romaji":"Title","native":null}, index 3 sets romaji to "Title" and index 1 sets
    // nativeTitle to null, while userPreferred and english stay null because their keys never
    // appear.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> userPreferred = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> nativeTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> english = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> romaji = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetMediaQuery.Title(
      userPreferred = userPreferred,
      nativeTitle = nativeTitle,
      english = english,
      romaji = romaji
    )
  }

  /**
   * All four names are written in list order, even when their values are null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMediaQuery.Title) {
    writer.name("userPreferred")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.userPreferred)
    writer.name("native")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nativeTitle)
    writer.name("english")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.english)
    writer.name("romaji")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.romaji)
  }
}
