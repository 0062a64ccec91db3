/*
 * Converts the user object into FavoriteStaffQuery.User, with an optional favourites block and a
 * required integer id and __typename. Favourites go to the Favourites adapter, which in turn
 * reaches Staff, Edge and Node, so this adapter is the entry to the whole favourite staff tree
 * below Data. After the read loop, both required fields are checked before the user is built.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.FavoriteStaffQuery

object FavoriteStaffQuery_ResponseAdapter_User : Adapter<FavoriteStaffQuery.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteStaffQuery.User {
        var favourites: FavoriteStaffQuery.Favourites? = null
        var id: Int? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> favourites = FavoriteStaffQuery_ResponseAdapter_Favourites.obj(false).nullable().fromJson(reader, customScalarAdapters)
                1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id is checked before __typename, so when both are absent the error names id.
        // missingField does not return, so the !! below never meets null.
        if (id == null) {
            missingField(reader, "id")
        }
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return FavoriteStaffQuery.User(
            favourites = favourites,
            id = id!!,
            typename = typename!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteStaffQuery.User) {
        writer.name("favourites")
        FavoriteStaffQuery_ResponseAdapter_Favourites.obj(false).nullable().toJson(writer, customScalarAdapters, value.favourites)
        writer.name("id")
        // IntAdapter is not nullable, which matches the non-null id that fromJson enforces.
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
    val FIELD_NAMES = listOf(
        "favourites",
        "id",
        "__typename"
    )
}
