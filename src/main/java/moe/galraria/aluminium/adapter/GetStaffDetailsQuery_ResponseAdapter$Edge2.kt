/*
 * Converts one entry of the characters edges list, which holds a Node2 object and a media list of
 * Medium objects. The Characters adapter uses it element by element with obj(false), since no
 * fragment is read at this level.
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
 * @type moe.galraria.aluminium.GetStaffDetailsQuery.Edge2
 */
object `GetStaffDetailsQuery_ResponseAdapter$Edge2` : Adapter<GetStaffDetailsQuery.Edge2> {
    val mediaEdgeFieldNames: List<String> = listOf("node", "media")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStaffDetailsQuery.Edge2) = writer.run {
        this.name("node")
        // Node2 reads CharacterFragment after a rewind, so it is wrapped with obj(true) to get a
        // buffered reader.
        `GetStaffDetailsQuery_ResponseAdapter$Node2`.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
        this.name("media")
        // The same rule applies to Medium, whose fromJson rewinds for MediaView. A null list and
        // null elements are both allowed.
        `GetStaffDetailsQuery_ResponseAdapter$Medium`.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.media)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStaffDetailsQuery.Edge2 {

        var node: GetStaffDetailsQuery.Node2? = null
        var media: List<GetStaffDetailsQuery.Medium?>? = null

        while(true) {
          // Index 0 fills node and 1 fills media, following mediaEdgeFieldNames; any other result
          // ends the loop.
          when(reader.selectName(mediaEdgeFieldNames)) {
            0 -> node = `GetStaffDetailsQuery_ResponseAdapter$Node2`.obj(true).nullable().fromJson(reader, customScalarAdapters)
            1 -> media = `GetStaffDetailsQuery_ResponseAdapter$Medium`.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
            else ->  break
          }
        }

        // Missing keys simply leave node or media null.
        return GetStaffDetailsQuery.Edge2(
          node = node,
          media = media
        )
    }
}
