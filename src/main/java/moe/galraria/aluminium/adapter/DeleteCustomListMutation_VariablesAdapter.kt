package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.DeleteCustomListMutation
import moe.galraria.aluminium.type.adapter.MediaType_ResponseAdapter

/**
 * Writes the variables of the operation, called from its serializeVariables.
 */
object DeleteCustomListMutation_VariablesAdapter {
  // Optional variables are written only when present.
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteCustomListMutation) {
    writer.name("listName")
    StringAdapter.toJson(writer, customScalarAdapters, value.listName)
    writer.name("type")
    MediaType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}