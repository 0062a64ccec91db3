/*
 * Reads and writes one staff edge, made of a nullable role string and a nullable staff node.
 * fromJson collects the values by key index in any input order, and toJson writes role and then
 * node, writing an explicit null for each absent value.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetMediaQuery

object GetMediaQuery_ResponseAdapter_StaffEdge : Adapter<GetMediaQuery.StaffEdge> {
  val RESPONSE_NAMES: List<String> = listOf(
    "role",
    "node"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaQuery.StaffEdge {
    var role: String? = null
    var node: GetMediaQuery.Node1? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> role = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the node so the Node1 adapter may rewind within it, and nullable()
        // lets the key hold null.
        1 -> node = `GetMediaQuery_ResponseAdapter$Node1`.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return GetMediaQuery.StaffEdge(
      role = role,
      node = node
    )
  }

  /**
   * Only name/value pairs are written here; the surrounding braces come from the obj() wrapper
   * that GetMediaQuery_ResponseAdapter_Staff applies to each element.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMediaQuery.StaffEdge) {
    writer.name("role")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.role)
    writer.name("node")
    `GetMediaQuery_ResponseAdapter$Node1`.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.node)
  }
}
