/*
 * Maps a studios connection holding two optional lists, "edges" and "nodes", each decoded by its
 * own element adapter. Edges go through the Edge adapter without buffering, while nodes go through
 * the Node3 adapter with buffering. fromJson fills the two lists independently, and toJson writes
 * them in RESPONSE_NAMES order.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetMediaQuery

object GetMediaQuery_ResponseAdapter_Studios : Adapter<GetMediaQuery.Studios> {
  val RESPONSE_NAMES: List<String> = listOf(
    "edges",
    "nodes"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaQuery.Studios {
    var edges: List<GetMediaQuery.Edge?>? = null
    var nodes: List<GetMediaQuery.Node3?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Because the name is written out in full, it refers to the Edge object in this adapter
        // package.
        0 -> edges = moe.galraria.aluminium.adapter.Edge.obj(false).nullable().list().nullable()
            .fromJson(reader, customScalarAdapters)
        // obj(true) reads each node object into a buffer first so the Node3 adapter can rewind,
        // whereas obj(false) on edges reads straight from the stream.
        1 -> nodes = `GetMediaQuery_ResponseAdapter$Node3`.obj(true).nullable().list().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetMediaQuery.Studios(
      edges = edges,
      nodes = nodes
    )
  }

  /**
   * A null list is written as an explicit JSON null under its key.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMediaQuery.Studios) {
    writer.name("edges")
    moe.galraria.aluminium.adapter.Edge.obj(false).nullable().list().nullable()
        .toJson(writer, customScalarAdapters, value.edges)
    writer.name("nodes")
    `GetMediaQuery_ResponseAdapter$Node3`.obj(true).nullable().list().nullable()
        .toJson(writer, customScalarAdapters, value.nodes)
  }
}
