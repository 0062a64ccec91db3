/*
 * Parses the staff connection of a user's favourites into FavoriteStaffQuery.Staff, which holds a
 * nullable list of nullable edges plus optional page info. Each list element goes through the Edge
 * adapter. Page info goes through the PageInfo adapter with obj(true) so that adapter can rewind.
 * Both fields stay null when their keys are absent.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.FavoriteStaffQuery

object FavoriteStaffQuery_ResponseAdapter_Staff : Adapter<FavoriteStaffQuery.Staff> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteStaffQuery.Staff {
        var edges: List<FavoriteStaffQuery.Edge?>? = null
        var pageInfo: FavoriteStaffQuery.PageInfo? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The wrappers apply from the inside out: each element may be null, and the list
                // itself may be null. So "edges": [{...}, null] gives a two-element list whose
                // second item is null, while "edges": null gives null.
                0 -> edges = FavoriteStaffQuery_ResponseAdapter_Edge.obj(false).nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                1 -> pageInfo = FavoriteStaffQuery_ResponseAdapter_PageInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return FavoriteStaffQuery.Staff(
            edges = edges,
            pageInfo = pageInfo
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteStaffQuery.Staff) {
        writer.name("edges")
        FavoriteStaffQuery_ResponseAdapter_Edge.obj(false).nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.edges)
        writer.name("pageInfo")
        FavoriteStaffQuery_ResponseAdapter_PageInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
    }

    val FIELD_NAMES = listOf(
        "edges",
        "pageInfo"
    )
}
