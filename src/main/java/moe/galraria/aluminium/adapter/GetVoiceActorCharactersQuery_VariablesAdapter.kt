/*
 * Writes the query's variables as JSON: page and id as integers, then sort as a list of
 * CharacterSort values.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import moe.galraria.aluminium.GetVoiceActorCharactersQuery
import moe.galraria.aluminium.type.adapter.CharacterSort_ResponseAdapter

/**
 * Writes the variables of the operation, called from its serializeVariables.
 */
object GetVoiceActorCharactersQuery_VariablesAdapter {
  // Optional variables are written only when present.
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVoiceActorCharactersQuery) {
    writer.name("page")
    // page and id are written unconditionally on every call, with no presence check.
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.sort is Optional.Present) {
      writer.name("sort")
      // present() unwraps the Optional, and the nullable wrappers accept a null list or null
      // elements. For example, Optional.Present(null) writes "sort": null.
      CharacterSort_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.sort)
    }
  }
}
