/*
 * Writes the five variables of GetSchedulesQuery into the JSON object being built, always in the
 * same fixed order. Each variable is checked for Optional.Present before anything is written, so
 * an Absent variable leaves no key at all.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import moe.galraria.aluminium.GetSchedulesQuery

/**
 * Writes the variables of the operation, called from its serializeVariables.
 */
object GetSchedulesQuery_VariablesAdapter {
  // Optional variables are written only when present.
  fun writeVariables(writer: JsonWriter, value: GetSchedulesQuery, customScalarAdapters: CustomScalarAdapters) {
    if (value.page is Optional.Present) {
      writer.name("page")
      // present() unwraps the Optional before the nullable int adapter runs. Present(null) writes
      // "page": null, while Absent writes nothing.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }
    if (value.airingAt_greater is Optional.Present) {
      writer.name("airingAt_greater")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.airingAt_greater)
    }
    if (value.airingAt_lesser is Optional.Present) {
      writer.name("airingAt_lesser")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.airingAt_lesser)
    }
    if (value.mediaIdIn is Optional.Present) {
      writer.name("mediaIdIn")
      // A nullable list of nullable ints. For example, Present(listOf(1, null)) writes [1,null]
      // and Present(null) writes null.
      NullableIntAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.mediaIdIn)
    }
    if (value.mediaIdNotIn is Optional.Present) {
      writer.name("mediaIdNotIn")
      NullableIntAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.mediaIdNotIn)
    }
  }
}
