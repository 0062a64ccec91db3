package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.FuzzyDateInput

object FuzzyDateInput_InputAdapter : Adapter<FuzzyDateInput> {
  override fun a(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FuzzyDateInput,
  ) {
    val day = value.day
    val month = value.month
    val year = value.year
    // All three keys are always written, year then month then day, with no presence check on the
    // values.
    writer.C0("year")
    Adapters.d(Adapters.h).a(writer, customScalarAdapters, year)

    writer.C0("month")
    Adapters.d(Adapters.h).a(writer, customScalarAdapters, month)

    writer.C0("day")
    Adapters.d(Adapters.h).a(writer, customScalarAdapters, day)

  }

  override fun b(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FuzzyDateInput {
    // Input-only type: reading one back always throws.
    throw IllegalStateException("Input type used in output position")
  }
}
