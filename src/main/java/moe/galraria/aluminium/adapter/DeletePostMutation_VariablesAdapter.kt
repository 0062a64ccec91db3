package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.DeletePostMutation

/**
 * Declares no members, so nothing here reads or writes variables.
 */
object DeletePostMutation_VariablesAdapter {
  // Writes the operation variables; optional ones only when present.
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeletePostMutation) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}