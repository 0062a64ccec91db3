/*
 * Reads a character node as its __typename plus a CharacterFragment parsed from the same object.
 * fromJson collects __typename, rewinds the reader, and hands it to
 * CharacterFragmentImpl_ResponseAdapter, so the object is read twice. The rewind works because the
 * Edge adapter buffers this object with obj(true). toJson writes __typename and then the
 * fragment's fields without opening a new object.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.GetVoiceActorCharactersQuery
import moe.galraria.aluminium.fragment.CharacterFragment
import moe.galraria.aluminium.fragment.CharacterFragmentImpl_ResponseAdapter

object GetVoiceActorCharactersQuery_ResponseAdapter_Node : Adapter<GetVoiceActorCharactersQuery.Node> {
  val FIELD_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetVoiceActorCharactersQuery.Node {
    var __typename: String? = null

    // Only one name is listed, so any result other than 0 ends the scan.
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The fragment reads its fields from the start of the same object
    reader.rewind()
    val _flattenedCharacterFragment: CharacterFragment = CharacterFragmentImpl_ResponseAdapter.CharacterFragment.fromJson(reader, customScalarAdapters)

    // If __typename is absent, missingField raises an error rather than returning a Node.
    return GetVoiceActorCharactersQuery.Node(
      __typename = __typename ?: missingField(reader, "__typename"),
      characterFragment = _flattenedCharacterFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetVoiceActorCharactersQuery.Node,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    CharacterFragmentImpl_ResponseAdapter.CharacterFragment.toJson(writer,
        customScalarAdapters, value.characterFragment)
  }
}
