/*
 * Converts the Manga connection of the user details query between JSON and Kotlin. It holds two
 * optional arrays: edges, read through the Edge1 adapter, and nodes, read through the Node3
 * adapter. toJson writes both back with edges first.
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

object UserDetailsQuery_ResponseAdapter_Manga: Adapter<UserDetailsQuery.Manga> {
  val RESPONSE_NAMES: List<String> = listOf("edges", "nodes")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserDetailsQuery.Manga {
    var edges: List<UserDetailsQuery.Edge1?>? = null
    var nodes: List<UserDetailsQuery.Node3?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The chain wraps from the inside out: each element may be null, the elements form an
        // array, and the whole array may be null. So [null, {...}] gives a two-item list whose
        // first item is null.
        0 ->
            edges =
                UserDetailsQuery_ResponseAdapter_Edge1.obj(false).nullable().list().nullable()
                .fromJson(reader, customScalarAdapters)
        1 ->
            nodes =
                UserDetailsQuery_ResponseAdapter.Node3.obj(true).nullable().list().nullable()
                .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserDetailsQuery.Manga(
      edges = edges,
      nodes = nodes
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserDetailsQuery.Manga
  ) {
    writer.name("edges")
    UserDetailsQuery_ResponseAdapter_Edge1.obj(false).nullable().list().nullable()
        .toJson(writer, customScalarAdapters, value.edges)
    writer.name("nodes")
    UserDetailsQuery_ResponseAdapter.Node3.obj(true).nullable().list().nullable()
        .toJson(writer, customScalarAdapters, value.nodes)
  }
}
