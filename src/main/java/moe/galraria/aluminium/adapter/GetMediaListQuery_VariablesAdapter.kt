/*
 * Writes the GetMediaListQuery variables as JSON fields: userId as an integer, then type through
 * the MediaType enum adapter.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.GetMediaListQuery
import moe.galraria.aluminium.type.adapter.MediaType_ResponseAdapter

@Suppress("ClassName", "DEPRECATION", "FunctionName", "SimplifyBooleanWithConstants", "unused")
object GetMediaListQuery_VariablesAdapter {
  // Optional variables are written only when present.
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaListQuery) {
    // Fields are named directly, so the caller must already have opened the enclosing variables
    // object.
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("type")
    MediaType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
