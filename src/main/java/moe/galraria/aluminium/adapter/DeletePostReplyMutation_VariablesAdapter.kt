package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.DeletePostReplyMutation

/**
 * This object declares no members and has no read or write methods.
 */
object DeletePostReplyMutation_VariablesAdapter {
  // Writes the operation variables; optional ones only when present.
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeletePostReplyMutation) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}