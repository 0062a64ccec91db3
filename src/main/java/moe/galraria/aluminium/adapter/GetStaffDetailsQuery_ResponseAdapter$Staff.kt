/*
 * Converts the Staff object, the centre of the query response, between JSON and
 * GetStaffDetailsQuery.Staff. Three connection objects (staffMedia, characterMedia, characters)
 * are read by key through unbuffered obj wrappers, and then the reader rewinds so
 * StaffViewFragment can read the same object. Only __typename is required, and the connections
 * come back null when absent. Data wraps this adapter with obj(true), which buffers the object so
 * the rewind is possible.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetStaffDetailsQuery
import moe.galraria.aluminium.fragment.StaffViewFragmentImpl_ResponseAdapter

/**
 * @type moe.galraria.aluminium.GetStaffDetailsQuery.Staff
 */
object `GetStaffDetailsQuery_ResponseAdapter$Staff` : Adapter<GetStaffDetailsQuery.Staff> {
    /**
     * Indices 0 to 3 correspond to the four when branches in fromJson, so editing this list means
     * editing those branches in step.
     */
    val staffFieldNames: List<String> = listOf("__typename", "staffMedia", "characterMedia", "characters")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStaffDetailsQuery.Staff) = writer.run {
        this.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        this.name("staffMedia")
        // The connection objects use obj(false) because their adapters never rewind, so buffering
        // them would not be needed.
        `GetStaffDetailsQuery_ResponseAdapter$StaffMedia`.obj(false).nullable().toJson(writer, customScalarAdapters, value.staffMedia)
        this.name("characterMedia")
        `GetStaffDetailsQuery_ResponseAdapter$CharacterMedia`.obj(false).nullable().toJson(writer, customScalarAdapters, value.characterMedia)
        this.name("characters")
        `GetStaffDetailsQuery_ResponseAdapter$Characters`.obj(false).nullable().toJson(writer, customScalarAdapters, value.characters)
        // StaffViewFragment's members are written into this same JSON object after the three
        // connections.
        StaffViewFragmentImpl_ResponseAdapter.StaffViewFragment.toJson(writer, customScalarAdapters, value.staffViewFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStaffDetailsQuery.Staff {

        var typename: String? = null
        var staffMedia: GetStaffDetailsQuery.StaffMedia? = null
        var characterMedia: GetStaffDetailsQuery.CharacterMedia? = null
        var characters: GetStaffDetailsQuery.Characters? = null

        // For a JSON object ordered characters, __typename, staffMedia, selectName yields 3, 0, 1,
        // then the end signal, so characterMedia stays null.
        while(true) {
          when(reader.selectName(staffFieldNames)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> staffMedia = `GetStaffDetailsQuery_ResponseAdapter$StaffMedia`.obj(false).nullable().fromJson(reader, customScalarAdapters)
            2 -> characterMedia = `GetStaffDetailsQuery_ResponseAdapter$CharacterMedia`.obj(false).nullable().fromJson(reader, customScalarAdapters)
            3 -> characters = `GetStaffDetailsQuery_ResponseAdapter$Characters`.obj(false).nullable().fromJson(reader, customScalarAdapters)
            else ->  break
          }
        }

        // Going back to the first key lets StaffViewFragment read members the loop has already
        // passed; this works only on the buffered object that obj(true) in the Data adapter
        // provides.
        reader.rewind()
        val staffViewFragment = StaffViewFragmentImpl_ResponseAdapter.StaffViewFragment.fromJson(reader, customScalarAdapters)

        // The check runs after the fragment read. A missing __typename therefore throws only once
        // StaffViewFragment has parsed successfully.
        if (typename == null) missingField(reader, "__typename")

        return GetStaffDetailsQuery.Staff(
          typename = typename,
          staffMedia = staffMedia,
          characterMedia = characterMedia,
          characters = characters,
          staffViewFragment = staffViewFragment
        )
    }
}
