/*
 * Converts the title object of ExploreMediaView, which holds one optional string, userPreferred,
 * to and from ExploreMediaView.Title. An absent or null key yields a Title whose userPreferred is
 * null.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ExploreMediaViewImpl_ResponseAdapter_Title: Adapter<ExploreMediaView.Title> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExploreMediaView.Title
  ) {
    writer.name("userPreferred")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.userPreferred)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ExploreMediaView.Title {
    var userPreferred: String? = null
    // The loop ends on the first selectName result other than 0, which is the index of
    // userPreferred in RESPONSE_KEYS.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> userPreferred = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ExploreMediaView.Title(
        userPreferred = userPreferred
    )
  }

  val RESPONSE_KEYS: List<String> = listOf(
    "userPreferred"
  )
}
