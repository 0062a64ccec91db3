/*
 * Converts a character entry of the staff-details response between JSON and
 * GetStaffDetailsQuery.Character by pairing the required __typename with the members that the
 * CharacterFragment adapter handles in the same JSON object. Neither method writes or reads the
 * object's braces: the obj wrapper at the call site does that.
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
 * @type moe.galraria.aluminium.GetStaffDetailsQuery.Character
 */
object `GetStaffDetailsQuery_ResponseAdapter$Character` : Adapter<GetStaffDetailsQuery.Character> {
    /**
     * selectName returns a position in this list, so index 0 here must stay matched with the 0
     * branch in fromJson.
     */
    val characterFieldNames: List<String> = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStaffDetailsQuery.Character) = writer.run {
        this.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        CharacterFragmentImpl_ResponseAdapter.CharacterFragment.toJson(writer, customScalarAdapters, value.characterFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStaffDetailsQuery.Character {

        var typename: String? = null

        while(true) {
          when(reader.selectName(characterFieldNames)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else ->  break
          }
        }

        // The loop has already consumed keys, so rewind goes back to the object's first key and
        // lets the fragment adapter read the same members again. This needs the buffered reader
        // that obj(true) at the call site supplies.
        reader.rewind()
        val characterFragment = CharacterFragmentImpl_ResponseAdapter.CharacterFragment.fromJson(reader, customScalarAdapters)

        // missingField throws, and its Nothing return lets the compiler treat typename as non-null
        // in the constructor call.
        if (typename == null) missingField(reader, "__typename")

        return GetStaffDetailsQuery.Character(
          typename = typename,
          characterFragment = characterFragment
        )
    }
}
