/*
 * Converts the characters connection, an edges list of Edge2 plus a PageInfo object, between JSON
 * and GetStaffDetailsQuery.Characters. toJson writes the two keys in list order, and fromJson
 * accepts them in any order.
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
 * @type moe.galraria.aluminium.GetStaffDetailsQuery.Characters
 */
object `GetStaffDetailsQuery_ResponseAdapter$Characters` : Adapter<GetStaffDetailsQuery.Characters> {
    val charactersFieldNames: List<String> = listOf("edges", "pageInfo")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStaffDetailsQuery.Characters) = writer.run {
        this.name("edges")
        `GetStaffDetailsQuery_ResponseAdapter$Edge2`.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
        this.name("pageInfo")
        // PageInfo is wrapped with obj(true) because its fromJson rewinds to feed a fragment
        // adapter, and going back needs a buffered object.
        `GetStaffDetailsQuery_ResponseAdapter$PageInfo`.obj(true).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStaffDetailsQuery.Characters {

        var edges: List<GetStaffDetailsQuery.Edge2?>? = null
        var pageInfo: GetStaffDetailsQuery.PageInfo? = null

        while(true) {
          // If the keys arrive as pageInfo then edges, selectName yields 1 then 0. Each variable
          // is filled by its position in charactersFieldNames, whatever order the JSON uses.
          when(reader.selectName(charactersFieldNames)) {
            0 -> edges = `GetStaffDetailsQuery_ResponseAdapter$Edge2`.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
            1 -> pageInfo = `GetStaffDetailsQuery_ResponseAdapter$PageInfo`.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else ->  break
          }
        }

        // Either field can be absent or null in the JSON and then becomes null here; neither key
        // is required.
        return GetStaffDetailsQuery.Characters(
          edges = edges,
          pageInfo = pageInfo
        )
    }
}
