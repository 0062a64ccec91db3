/*
 * Maps the characterMedia connection object to and from JSON; it holds only a list of Edge1
 * entries. No fragment is merged at this level, so there is no rewind, and the Staff adapter wraps
 * it with obj(false).
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetStaffDetailsQuery

/**
 * @type moe.galraria.aluminium.GetStaffDetailsQuery.CharacterMedia
 */
object `GetStaffDetailsQuery_ResponseAdapter$CharacterMedia` : Adapter<GetStaffDetailsQuery.CharacterMedia> {
    val characterMediaFieldNames: List<String> = listOf("edges")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStaffDetailsQuery.CharacterMedia) = writer.run {
        this.name("edges")
        // Read the chain from the inside out: each element is an unbuffered Edge1 object, elements
        // may be null, the elements form a list, and the whole list may be null.
        `GetStaffDetailsQuery_ResponseAdapter$Edge1`.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStaffDetailsQuery.CharacterMedia {

        var edges: List<GetStaffDetailsQuery.Edge1?>? = null

        while(true) {
          when(reader.selectName(characterMediaFieldNames)) {
            0 -> edges = `GetStaffDetailsQuery_ResponseAdapter$Edge1`.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
            else ->  break
          }
        }

        // If the JSON has no edges key, edges stays null and no error is raised, because nothing
        // here calls missingField.
        return GetStaffDetailsQuery.CharacterMedia(
          edges = edges
        )
    }
}
