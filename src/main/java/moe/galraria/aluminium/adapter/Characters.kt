/*
 * Maps the characters object, whose only key is CharacterEdge, to a nullable list of nullable
 * edges. Reading and writing use the same adapter chain, so both sides agree on the shape.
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

object Characters : Adapter<GetMediaQuery.Characters> {
  val RESPONSE_NAMES = listOf<String>(
    "CharacterEdge"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaQuery.Characters {
    var characterEdges: List<GetMediaQuery.CharacterEdge?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers each edge object before CharacterEdge reads it, which that adapter's
        // rewind needs. An absent key leaves the list null, and a JSON null element stays a null
        // entry.
        0 -> characterEdges = CharacterEdge.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetMediaQuery.Characters(characterEdges)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaQuery.Characters) {
    writer.name("CharacterEdge")
    CharacterEdge.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.characterEdges)
  }
}
