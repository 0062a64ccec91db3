/*
 * Converts the anime statistics object of the user details query, three required numbers, to and
 * from JSON.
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

object UserDetailsQuery_ResponseAdapter_Anime1: Adapter<UserDetailsQuery.Anime1> {
  val RESPONSE_NAMES: List<String> = listOf("count", "meanScore", "minutesWatched")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserDetailsQuery.Anime1 {
    var count: Int? = null
    var meanScore: Double? = null
    var minutesWatched: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        // meanScore is read as a Double, so a whole number such as 80 in the response is accepted
        // and stored as 80.0.
        1 -> meanScore = DoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> minutesWatched = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field is required. Given {"count": 12, "meanScore": 78.5, "minutesWatched": 3600},
    // this returns Anime1(12, 78.5, 3600). If minutesWatched is dropped, missingField throws after
    // the whole object has been read.
    return UserDetailsQuery.Anime1(
      count = count ?: missingField(reader, "count"),
      meanScore = meanScore ?: missingField(reader, "meanScore"),
      minutesWatched = minutesWatched ?: missingField(reader, "minutesWatched")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserDetailsQuery.Anime1
  ) {
    // Keys are written in the same order as RESPONSE_NAMES, with no null branch since every field
    // is non-null.
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
    writer.name("meanScore")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.meanScore)
    writer.name("minutesWatched")
    IntAdapter.toJson(writer, customScalarAdapters, value.minutesWatched)
  }
}
