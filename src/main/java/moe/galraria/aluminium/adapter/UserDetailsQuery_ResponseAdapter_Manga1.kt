/*
 * Converts the Manga1 statistics of the user details query between JSON and Kotlin, with three
 * required values: count, meanScore and chaptersRead. fromJson reads them in any order and checks
 * for absent ones afterwards. toJson writes all three back.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.UserDetailsQuery

object UserDetailsQuery_ResponseAdapter_Manga1: Adapter<UserDetailsQuery.Manga1> {
  val RESPONSE_NAMES: List<String> = listOf("count", "meanScore", "chaptersRead")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserDetailsQuery.Manga1 {
    // These locals being null means the key has not arrived yet; the field types themselves are
    // non-null.
    var count: Int? = null
    var meanScore: Double? = null
    var chaptersRead: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> meanScore = DoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> chaptersRead = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Presence is checked only after the loop, in argument order. For {"count": 12, "meanScore":
    // 78.5}, missingField throws naming chaptersRead, and when several keys are absent the first
    // one listed is reported.
    return UserDetailsQuery.Manga1(
      count = count ?: missingField(reader, "count"),
      meanScore = meanScore ?: missingField(reader, "meanScore"),
      chaptersRead = chaptersRead ?: missingField(reader, "chaptersRead")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserDetailsQuery.Manga1
  ) {
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
    writer.name("meanScore")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.meanScore)
    writer.name("chaptersRead")
    IntAdapter.toJson(writer, customScalarAdapters, value.chaptersRead)
  }
}
