/*
 * Reads and writes a whole recommendation: a required id, a nullable rating and userRating, and
 * two nullable media objects. The media objects are handed to the Media and MediaRecommendation
 * adapters. Those nested adapters rewind to re-read their object for a spread fragment, so each is
 * wrapped in obj(true), which buffers the object. Each is also wrapped in nullable(), which passes
 * a JSON null straight through.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.type.RecommendationRating
import moe.galraria.aluminium.type.adapter.RecommendationRating_ResponseAdapter

public object `RecommendationFragmentImpl_ResponseAdapter$RecommendationFragment` :
    Adapter<RecommendationFragment> {
  /**
   * The position of each key here is the number its when branch in fromJson matches on. Reordering
   * the list means renumbering the branches.
   */
  public val RESPONSE_KEYS: List<String> = listOf("id", "rating", "userRating", "media",
      "mediaRecommendation")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecommendationFragment {
    var id: Int? = null
    var rating: Int? = null
    var userRating: RecommendationRating? = null
    var media: RecommendationFragment.Media? = null
    var mediaRecommendation: RecommendationFragment.MediaRecommendation? = null
    // Absent keys leave their variable null. For example, {"id": 5, "rating": 3} yields id 5,
    // rating 3, and null userRating, media and mediaRecommendation.
    while(true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> rating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> userRating = RecommendationRating_ResponseAdapter.nullable().fromJson(reader,
            customScalarAdapters)
        3 -> media =
            `RecommendationFragmentImpl_ResponseAdapter$Media`.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
        4 -> mediaRecommendation =
            `RecommendationFragmentImpl_ResponseAdapter$MediaRecommendation`.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RecommendationFragment(
      id = id ?: missingField(reader, "id"),
      rating = rating,
      userRating = userRating,
      media = media,
      mediaRecommendation = mediaRecommendation
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecommendationFragment,
  ) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("rating")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.rating)
    writer.name("userRating")
    RecommendationRating_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
        value.userRating)
    writer.name("media")
    // Uses the same obj(true).nullable() wrapping as fromJson, so a null media is written as a
    // JSON null.
    `RecommendationFragmentImpl_ResponseAdapter$Media`.obj(
        true).nullable().toJson(writer, customScalarAdapters, value.media)
    writer.name("mediaRecommendation")
    `RecommendationFragmentImpl_ResponseAdapter$MediaRecommendation`.obj(
        true).nullable().toJson(writer, customScalarAdapters, value.mediaRecommendation)
  }
}
