/*
 * Converts the node of a characters edge, consisting of a required __typename and the
 * CharacterFragment members in the same JSON object, into GetStaffDetailsQuery.Node2 and back.
 * Parsing reads __typename first, then rewinds for the fragment adapter, and then enforces
 * __typename.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.GetStaffDetailsQuery
import moe.galraria.aluminium.fragment.CharacterFragmentImpl_ResponseAdapter

/**
 * @type moe.galraria.aluminium.GetStaffDetailsQuery.Node2
 */
object `GetStaffDetailsQuery_ResponseAdapter$Node2` : Adapter<GetStaffDetailsQuery.Node2> {
    /**
     * The single name gives selectName only index 0; any other key ends the loop rather than being
     * assigned.
     */
    val characterFragmentNodeFieldNames: List<String> = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStaffDetailsQuery.Node2) = writer.run {
        this.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // CharacterFragment writes its members into the object already holding __typename, without
        // opening a nested object.
        CharacterFragmentImpl_ResponseAdapter.CharacterFragment.toJson(writer, customScalarAdapters, value.characterFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStaffDetailsQuery.Node2 {

        var typename: String? = null

        while(true) {
          when(reader.selectName(characterFragmentNodeFieldNames)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else ->  break
          }
        }

        // Without the rewind, CharacterFragment would start after the keys this loop consumed;
        // going back needs the buffered reader from obj(true) in the Edge2 adapter.
        reader.rewind()
        val characterFragment = CharacterFragmentImpl_ResponseAdapter.CharacterFragment.fromJson(reader, customScalarAdapters)

        // missingField throws, so a Node2 is never returned with a null typename.
        if (typename == null) missingField(reader, "__typename")

        return GetStaffDetailsQuery.Node2(
          typename = typename,
          characterFragment = characterFragment
        )
    }
}
