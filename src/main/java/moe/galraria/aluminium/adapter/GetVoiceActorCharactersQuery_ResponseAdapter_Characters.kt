/*
 * Converts the characters connection between JSON and GetVoiceActorCharactersQuery.Characters,
 * which has an "edges" list and a "pageInfo" object. fromJson walks the keys of the current object
 * and passes each known value to the Edge or PageInfo adapter. toJson writes both keys back in a
 * fixed order. A key that never appears leaves its property null, so neither field is required.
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

object GetVoiceActorCharactersQuery_ResponseAdapter_Characters : Adapter<GetVoiceActorCharactersQuery.Characters> {
  val FIELD_NAMES: List<String> = listOf("edges", "pageInfo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetVoiceActorCharactersQuery.Characters {
    var edges: List<GetVoiceActorCharactersQuery.Edge?>? = null
    var pageInfo: GetVoiceActorCharactersQuery.PageInfo? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // The result is a nullable list of nullable edges. "edges": null gives null, and "edges":
        // [null, {...}] gives a two-element list whose first entry is null.
        0 -> edges =
          GetVoiceActorCharactersQuery_ResponseAdapter_Edge.obj(false)
              .nullable()
              .list()
              .nullable()
          .fromJson(reader, customScalarAdapters)
        // PageInfo is read with obj(true), which buffers the object, because the PageInfo adapter
        // rewinds the reader to read the same object a second time.
        1 -> pageInfo =
          GetVoiceActorCharactersQuery_ResponseAdapter_PageInfo.obj(true).nullable()
          .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return GetVoiceActorCharactersQuery.Characters(
      edges = edges,
      pageInfo = pageInfo
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetVoiceActorCharactersQuery.Characters,
  ) {
    writer.name("edges")
    GetVoiceActorCharactersQuery_ResponseAdapter_Edge.obj(false)
        .nullable()
        .list()
        .nullable()
    .toJson(writer, customScalarAdapters, value.edges)
    writer.name("pageInfo")
    GetVoiceActorCharactersQuery_ResponseAdapter_PageInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
  }
}
