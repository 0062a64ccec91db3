package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.DeleteEntryMutation

/**
 * Writes the variables of the operation, called from its serializeVariables.
 */
object DeleteEntryMutation_VariablesAdapter {
  // Optional variables are written only when present.
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteEntryMutation) {
    writer.name("entryId")
    IntAdapter.toJson(writer, customScalarAdapters, value.entryId)
  }
}