/*
 * Reads and writes one character edge object. The loop picks out only __typename, then the reader
 * is rewound so the CharacterFromMedia fragment adapter parses the whole object again, and both
 * results are stored together. Characters wraps this adapter with obj(true), which buffers each
 * edge so that the rewind can replay it.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.GetMediaQuery
import moe.galraria.aluminium.fragment.CharacterFromMediaImpl_ResponseAdapter

object CharacterEdge : Adapter<GetMediaQuery.CharacterEdge> {
  val RESPONSE_NAMES = listOf<String>(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaQuery.CharacterEdge {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    val characterFromMedia = CharacterFromMediaImpl_ResponseAdapter.CharacterFromMedia.fromJson(reader, customScalarAdapters)
    // missingField throws, so a missing __typename fails the read only after the fragment has
    // already parsed the object.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return GetMediaQuery.CharacterEdge(typename, characterFromMedia)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaQuery.CharacterEdge) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The fragment's keys are written into the same open object right after __typename, so both
    // key sets end up in one JSON object.
    CharacterFromMediaImpl_ResponseAdapter.CharacterFromMedia.toJson(writer, customScalarAdapters, value.characterFromMedia)
  }
}
