/*
 * Maps one edge of the characters connection, pairing a character node with the list of media it
 * appears in. fromJson reads "node" and "media" from the current object in whatever order they
 * arrive and passes each to its nested adapter. toJson writes node first, then media. Both nested
 * adapters are wrapped with obj(true) to buffer their objects, because the Node and Medium
 * adapters rewind the reader to read their fragments.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetVoiceActorCharactersQuery

object GetVoiceActorCharactersQuery_ResponseAdapter_Edge : Adapter<GetVoiceActorCharactersQuery.Edge> {
  val FIELD_NAMES: List<String> = listOf("node", "media")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetVoiceActorCharactersQuery.Edge {
    var node: GetVoiceActorCharactersQuery.Node? = null
    var media: List<GetVoiceActorCharactersQuery.Medium?>? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> node =
            GetVoiceActorCharactersQuery_ResponseAdapter_Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
        // "media": null yields null, and a null entry inside the array stays a null element of the
        // list.
        1 -> media =
          GetVoiceActorCharactersQuery_ResponseAdapter_Medium.obj(true)
              .nullable()
              .list()
              .nullable()
          .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return GetVoiceActorCharactersQuery.Edge(
      node = node,
      media = media
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetVoiceActorCharactersQuery.Edge,
  ) {
    writer.name("node")
    GetVoiceActorCharactersQuery_ResponseAdapter_Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    writer.name("media")
    GetVoiceActorCharactersQuery_ResponseAdapter_Medium.obj(true)
        .nullable()
        .list()
        .nullable()
    .toJson(writer, customScalarAdapters, value.media)
  }
}
