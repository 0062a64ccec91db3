/*
 * Reads and writes an edge object made of a required isMain flag and an optional node. The node
 * goes through the Node2 adapter wrapped with obj(true), which buffers the node object first. It
 * is then wrapped with nullable(), so a JSON null node gives null.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetMediaQuery

object Edge : Adapter<GetMediaQuery.Edge> {
  val RESPONSE_NAMES = listOf<String>(
    "isMain",
    "node"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaQuery.Edge {
    var isMain: Boolean? = null
    var node: GetMediaQuery.Node2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> isMain = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> node = `GetMediaQuery_ResponseAdapter$Node2`.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws when the isMain key never appeared, so a returned Edge always carries a
    // flag read from the input.
    if (isMain == null) {
      missingField(reader, "isMain")
    }
    return GetMediaQuery.Edge(isMain, node)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaQuery.Edge) {
    writer.name("isMain")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isMain)
    // The node key is written even when node is null, as JSON null.
    writer.name("node")
    `GetMediaQuery_ResponseAdapter$Node2`.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
