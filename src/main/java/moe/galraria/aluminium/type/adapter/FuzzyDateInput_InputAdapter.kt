/*
 * Writes a FuzzyDateInput as JSON name/value pairs for request input, without opening or closing
 * an object itself; Absent fields are omitted, and Present(null) is written as an explicit null.
 */
package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.FuzzyDateInput

object FuzzyDateInput_InputAdapter : Adapter<FuzzyDateInput> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FuzzyDateInput,
  ) {
    // Copying the properties into locals lets the is-checks below smart-cast them to
    // Optional.Present.
    val day = value.day
    val month = value.month
    val year = value.year
    // Keys are written year then month then day, each only when its value is Optional.Present.
    if (year is Optional.Present) {
      writer.name("year")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, year)
    }

    if (month is Optional.Present) {
      writer.name("month")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, month)
    }

    // For example year=Present(null), month=Present(4), day=Absent writes "year":null then
    // "month":4 and no day key.
    if (day is Optional.Present) {
      writer.name("day")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, day)
    }

  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FuzzyDateInput {
    // Reading this input type from a response always fails here.
    throw IllegalStateException("Input type used in output position")
  }
}
