/*
 * Converts a date object with three optional integer keys, year, month and day, in both
 * directions. Each key is read on its own, so input holding only year gives month and day as null.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.GetMediaQuery

object EndDate : Adapter<GetMediaQuery.EndDate> {
  val RESPONSE_NAMES = listOf<String>(
    "year",
    "month",
    "day"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaQuery.EndDate {
    var year: Int? = null
    var month: Int? = null
    var day: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // No range checks are made: a month of 0 or 13 is kept exactly as read.
        0 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> month = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> day = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetMediaQuery.EndDate(year, month, day)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaQuery.EndDate) {
    // All three keys are always written, in the order year, month, day, with null values written
    // as JSON null.
    writer.name("year")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
    writer.name("month")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.month)
    writer.name("day")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.day)
  }
}
