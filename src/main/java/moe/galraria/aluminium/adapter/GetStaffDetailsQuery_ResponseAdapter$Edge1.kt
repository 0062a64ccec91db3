/*
 * Converts one characterMedia edge, made of the media Node1, a CharacterRole enum value, a list of
 * Character objects and free-text roleNotes. Every field is optional and may arrive in any order:
 * the loop fills whichever keys appear, and the constructor receives null for the rest. Node1 and
 * the Character elements are read as buffered objects because their adapters rewind to read
 * fragments.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetStaffDetailsQuery
import moe.galraria.aluminium.type.CharacterRole
import moe.galraria.aluminium.type.adapter.CharacterRole_ResponseAdapter

/**
 * @type moe.galraria.aluminium.GetStaffDetailsQuery.Edge1
 */
object `GetStaffDetailsQuery_ResponseAdapter$Edge1` : Adapter<GetStaffDetailsQuery.Edge1> {
    /**
     * The order fixes indices 0 to 3 used in fromJson; reordering this list without the branches
     * would send values into the wrong variables.
     */
    val characterEdgeFieldNames: List<String> = listOf("node", "characterRole", "characters", "roleNotes")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStaffDetailsQuery.Edge1) = writer.run {
        this.name("node")
        `GetStaffDetailsQuery_ResponseAdapter$Node1`.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
        this.name("characterRole")
        // CharacterRole_ResponseAdapter converts the enum, and nullable() passes a null role
        // through as JSON null instead of handing it to that adapter.
        CharacterRole_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.characterRole)
        this.name("characters")
        // Both the list and each element may be null, and each non-null element is written as a
        // Character object.
        `GetStaffDetailsQuery_ResponseAdapter$Character`.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.characters)
        this.name("roleNotes")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.roleNotes)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStaffDetailsQuery.Edge1 {

        var node: GetStaffDetailsQuery.Node1? = null
        var characterRole: CharacterRole? = null
        var characters: List<GetStaffDetailsQuery.Character?>? = null
        var roleNotes: String? = null

        while(true) {
          // For an object holding only characterRole and roleNotes, selectName yields 1, then 3,
          // then the end signal, so node and characters stay null.
          when(reader.selectName(characterEdgeFieldNames)) {
            0 -> node = `GetStaffDetailsQuery_ResponseAdapter$Node1`.obj(true).nullable().fromJson(reader, customScalarAdapters)
            // A JSON null is returned as null before CharacterRole_ResponseAdapter is consulted.
            1 -> characterRole = CharacterRole_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
            2 -> characters = `GetStaffDetailsQuery_ResponseAdapter$Character`.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
            3 -> roleNotes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else ->  break
          }
        }

        return GetStaffDetailsQuery.Edge1(
          node = node,
          characterRole = characterRole,
          characters = characters,
          roleNotes = roleNotes
        )
    }
}
