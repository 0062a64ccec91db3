/*
 * Reads and writes a recommendation's target media object as
 * RecommendationFragment.MediaRecommendation. It collects typename and id, then rewinds so the
 * MediaView fragment adapter can read the whole object again from its first key. Because of that
 * rewind, the RecommendationFragment adapter calls this one through obj(true), which buffers the
 * object first.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object `RecommendationFragmentImpl_ResponseAdapter$MediaRecommendation` :
    Adapter<RecommendationFragment.MediaRecommendation> {
  public val RESPONSE_KEYS: List<String> = listOf("__typename", "id")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecommendationFragment.MediaRecommendation {
    var typename: String? = null
    var id: Int? = null
    // Each matched key fills its variable. Any index outside 0 and 1 ends the loop, leaving
    // unmatched fields null.
    while(true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The spread fragment reads the same object again from its start.
    reader.rewind()
    val mediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader, customScalarAdapters)
    return RecommendationFragment.MediaRecommendation(
      typename = typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      mediaView = mediaView
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecommendationFragment.MediaRecommendation,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    // The fragment adapter adds its own fields to the object that already holds __typename and id,
    // with no separate key.
    MediaViewImpl_ResponseAdapter.MediaView.toJson(writer, customScalarAdapters, value.mediaView)
  }
}
