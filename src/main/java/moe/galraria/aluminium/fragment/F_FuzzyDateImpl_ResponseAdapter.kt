/*
 * Converts JSON to F_FuzzyDate and back. fromJson reads year, month and day by their index in
 * RESPONSE_NAMES, and toJson writes all three in that order, each as an integer or null. Neither
 * method opens or closes the JSON object, so the caller must do so around each call.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object F_FuzzyDateImpl_ResponseAdapter {
  // F_FuzzyDate
  object F_FuzzyDate : Adapter<moe.galraria.aluminium.fragment.F_FuzzyDate> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.F_FuzzyDate {
      // A part absent from the response stays null, so {"year":2000} yields F_FuzzyDate(year=2000,
      // month=null, day=null).
      var year: Int? = null
      var month: Int? = null
      var day: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> year = NullableIntAdapter.fromJson(reader,
          customScalarAdapters)
          1 -> month = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> day = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return moe.galraria.aluminium.fragment.F_FuzzyDate(
        year = year,
        month = month,
        day = day
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: moe.galraria.aluminium.fragment.F_FuzzyDate
    ) {
      // Every key is written even when its value is null, so the output always has all three keys.
      writer.name("year")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
      writer.name("month")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.month)
      writer.name("day")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.day)
    }

    @JvmField
    val RESPONSE_NAMES = listOf("year", "month", "day")
  }
}
