/*
 * Handles the nextAiringEpisode object, which pairs its __typename with a NextAiringEpisode
 * fragment value parsed by NextAiringEpisodeImpl_ResponseAdapter. Both directions share one JSON
 * object. toJson writes __typename and then lets the fragment adapter add its own fields beside
 * it. fromJson scans for __typename, rewinds, and passes the same object to the fragment adapter.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ExploreMediaViewImpl_ResponseAdapter_NextAiringEpisode:
    Adapter<ExploreMediaView.NextAiringEpisode> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExploreMediaView.NextAiringEpisode
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment value is written flat into this object, not under a name of its own.
    val condition0 = value.nextAiringEpisode
    NextAiringEpisodeImpl_ResponseAdapter.NextAiringEpisode.toJson(writer, customScalarAdapters,
        condition0)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ExploreMediaView.NextAiringEpisode {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment's fields are read again from the start of the object
    reader.rewind()
    val nextAiringEpisode = NextAiringEpisodeImpl_ResponseAdapter.NextAiringEpisode.fromJson(reader,
        customScalarAdapters)
    // __typename is required, and a missing one stops construction through missingField.
    return ExploreMediaView.NextAiringEpisode(
        __typename = __typename ?: missingField(reader, "__typename"),
        nextAiringEpisode = nextAiringEpisode
    )
  }

  val RESPONSE_KEYS: List<String> = listOf(
    "__typename"
  )
}
