/*
 * Maps a user's favourites object to FavoriteStaffQuery.Favourites, which holds one optional staff
 * connection under the key "staff". Reading and writing go through the Staff adapter wrapped with
 * obj(false) and nullable, so no buffering is set up and a null staff comes out as JSON null.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.FavoriteStaffQuery

object FavoriteStaffQuery_ResponseAdapter_Favourites : Adapter<FavoriteStaffQuery.Favourites> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteStaffQuery.Favourites {
        var staff: FavoriteStaffQuery.Staff? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Any result other than 0 ends the loop. If "staff" is never matched, staff stays
                // null.
                0 -> staff = FavoriteStaffQuery_ResponseAdapter_Staff.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return FavoriteStaffQuery.Favourites(
            staff = staff
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteStaffQuery.Favourites) {
        writer.name("staff")
        FavoriteStaffQuery_ResponseAdapter_Staff.obj(false).nullable().toJson(writer, customScalarAdapters, value.staff)
    }
    val FIELD_NAMES = listOf(
        "staff"
    )
}
