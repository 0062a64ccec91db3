package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.DeleteEntryMutation

/**
 * Declares no members, so nothing here reads or writes variables.
 */
object DeleteEntryMutation_VariablesAdapter {
  // Writes the operation variables; optional ones only when present.
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteEntryMutation) {
    writer.name("entryId")
    IntAdapter.toJson(writer, customScalarAdapters, value.entryId)
  }
}