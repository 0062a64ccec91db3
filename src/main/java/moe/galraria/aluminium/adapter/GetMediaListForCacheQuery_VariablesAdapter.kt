/*
 * Writes the query's single variable, userId, as a name followed by an integer value into an
 * object the caller has already opened.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.GetMediaListForCacheQuery

public object GetMediaListForCacheQuery_VariablesAdapter {
  // Optional variables are written only when present.
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaListForCacheQuery) {
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
