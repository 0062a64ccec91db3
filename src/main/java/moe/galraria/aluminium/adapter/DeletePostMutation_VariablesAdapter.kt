package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.DeletePostMutation

/**
 * Writes the variables of the operation, called from its serializeVariables.
 */
object DeletePostMutation_VariablesAdapter {
  // Optional variables are written only when present.
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeletePostMutation) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}