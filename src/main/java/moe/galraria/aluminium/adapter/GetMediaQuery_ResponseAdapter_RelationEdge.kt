/*
 * Reads and writes one relation edge: an optional relation type decoded by
 * MediaRelation_ResponseAdapter and an optional related node. Keys may arrive in any order because
 * fromJson matches each one by its index in RESPONSE_NAMES, while toJson writes both back in list
 * order.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetMediaQuery
import moe.galraria.aluminium.type.MediaRelation
import moe.galraria.aluminium.type.adapter.MediaRelation_ResponseAdapter

object GetMediaQuery_ResponseAdapter_RelationEdge : Adapter<GetMediaQuery.RelationEdge> {
  val RESPONSE_NAMES: List<String> = listOf(
    "relationType",
    "node"
  )

  /**
   * Any key absent from the input leaves its field null, so a response with neither key still
   * yields a RelationEdge holding two nulls.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaQuery.RelationEdge {
    var relationType: MediaRelation? = null
    var node: GetMediaQuery.Node? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> relationType = MediaRelation_ResponseAdapter.nullable().fromJson(reader,
            customScalarAdapters)
        // obj(true) buffers the node object so the Node adapter can rewind within it.
        1 -> node = `GetMediaQuery_ResponseAdapter$Node`.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return GetMediaQuery.RelationEdge(
      relationType = relationType,
      node = node
    )
  }

  /**
   * The name is written before each nullable adapter runs, so an absent value becomes an explicit
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMediaQuery.RelationEdge) {
    writer.name("relationType")
    MediaRelation_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
        value.relationType)
    writer.name("node")
    `GetMediaQuery_ResponseAdapter$Node`.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.node)
  }
}
