/*
 * Parses and serializes a review: a required id, three nullable integers, a nullable user object,
 * a nullable userRating converted by ReviewRating_ResponseAdapter, and a nullable summary. Each
 * key is matched by its index in RESPONSE_KEYS, and toJson writes the same keys back in the listed
 * order. The user object goes through the User adapter wrapped in obj(true), so that adapter can
 * rewind for its fragment spread.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.type.ReviewRating
import moe.galraria.aluminium.type.adapter.ReviewRating_ResponseAdapter

public object `ReviewFragmentImpl_ResponseAdapter$ReviewFragment` : Adapter<ReviewFragment> {
  /**
   * Positions 0 through 6 must match the when branches in fromJson.
   */
  public val RESPONSE_KEYS: List<String> = listOf("id", "rating", "ratingAmount", "score", "user",
      "userRating", "summary")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReviewFragment {
    var id: Int? = null
    var rating: Int? = null
    var ratingAmount: Int? = null
    var score: Int? = null
    var user: ReviewFragment.User? = null
    var userRating: ReviewRating? = null
    var summary: String? = null
    // Keys can come in any order. For instance, {"summary": "x", "id": 9} sets summary first and
    // then id 9, leaving the other five fields null.
    while(true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> rating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> ratingAmount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> score = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null for user is returned as null by nullable() before the User adapter is
        // reached.
        4 -> user =
            `ReviewFragmentImpl_ResponseAdapter$User`.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
        5 -> userRating = ReviewRating_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        6 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ReviewFragment(
      id = id ?: missingField(reader, "id"),
      rating = rating,
      ratingAmount = ratingAmount,
      score = score,
      user = user,
      userRating = userRating,
      summary = summary
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReviewFragment,
  ) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("rating")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.rating)
    writer.name("ratingAmount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.ratingAmount)
    writer.name("score")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.score)
    writer.name("user")
    // Written with the same wrapping as in fromJson, so a null user becomes a JSON null.
    `ReviewFragmentImpl_ResponseAdapter$User`.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.user)
    writer.name("userRating")
    ReviewRating_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.userRating)
    writer.name("summary")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
  }
}
