/*
 * Converts the characters connection of the user details query. Its optional edges and nodes
 * arrays go through the Edge2 and Node5 adapters, wrapped for nullable items and a nullable list.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.UserDetailsQuery

object UserDetailsQuery_ResponseAdapter_Characters: Adapter<UserDetailsQuery.Characters> {
  val RESPONSE_NAMES: List<String> = listOf("edges", "nodes")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserDetailsQuery.Characters {
    var edges: List<UserDetailsQuery.Edge2?>? = null
    var nodes: List<UserDetailsQuery.Node5?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Edges are streamed with obj(false). A null entry in the array stays a null item, and a
        // null or absent edges value gives a null list.
        0 -> edges = UserDetailsQuery_ResponseAdapter_Edge2.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        // Node5 comes from the nested UserDetailsQuery_ResponseAdapter object rather than a
        // standalone adapter, and obj(true) buffers each node.
        1 -> nodes = UserDetailsQuery_ResponseAdapter.Node5.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserDetailsQuery.Characters(
      edges = edges,
      nodes = nodes
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserDetailsQuery.Characters
  ) {
    writer.name("edges")
    UserDetailsQuery_ResponseAdapter_Edge2.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    writer.name("nodes")
    // Writing uses the same wrapper chain as reading, so the output keeps the shape fromJson
    // accepts.
    UserDetailsQuery_ResponseAdapter.Node5.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
  }
}
