/*
 * Decodes and encodes the top-level response data of FavoriteStaffQuery, which holds a single
 * optional user read from the key "User". Parsing the user is handed to the User adapter, wrapped
 * as an object adapter and made nullable, so a JSON null or a missing key gives a null user.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.FavoriteStaffQuery

object FavoriteStaffQuery_ResponseAdapter_Data: Adapter<FavoriteStaffQuery.Data>{
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteStaffQuery.Data {
        var user: FavoriteStaffQuery.User? = null
        while (true) {
            // The loop keeps reading while selectName returns 0 and stops on any other result, so
            // "User" is the only key collected.
            when (reader.selectName(POSSIBLE_TYPES)) {
                0 -> user =
                    FavoriteStaffQuery_ResponseAdapter_User.obj(
                        false
                    ).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return FavoriteStaffQuery.Data(
            user = user
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FavoriteStaffQuery.Data
    ) {
        writer.name("User")
        FavoriteStaffQuery_ResponseAdapter_User.obj(
            false
        ).nullable().toJson(writer, customScalarAdapters, value.user)
    }
    val POSSIBLE_TYPES = listOf(
        "User"
    )
}
