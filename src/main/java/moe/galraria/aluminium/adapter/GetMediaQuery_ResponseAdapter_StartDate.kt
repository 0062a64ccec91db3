/*
 * Converts a start date between JSON and GetMediaQuery.StartDate as three separate nullable
 * integers: year, month and day. Nothing here checks ranges or combines the parts into a date, so
 * a partial date with a year but a null month and day passes through unchanged.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.GetMediaQuery

object GetMediaQuery_ResponseAdapter_StartDate : Adapter<GetMediaQuery.StartDate> {
  val RESPONSE_NAMES: List<String> = listOf(
    "year",
    "month",
    "day"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaQuery.StartDate {
    var year: Int? = null
    var month: Int? = null
    var day: Int? = null
    // Index 0 sets year, 1 sets month and 2 sets day; a repeated key overwrites the earlier value,
    // and the loop ends on any result with no case.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> month = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> day = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetMediaQuery.StartDate(
      year = year,
      month = month,
      day = day
    )
  }

  /**
   * All three names are always written, so a null part becomes an explicit JSON null rather than a
   * missing key.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMediaQuery.StartDate) {
    writer.name("year")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
    writer.name("month")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.month)
    writer.name("day")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.day)
  }
}
