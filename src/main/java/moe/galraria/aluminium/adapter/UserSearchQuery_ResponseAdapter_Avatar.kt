/*
 * Maps the avatar JSON object to UserSearchQuery.Avatar and back, handling its single nullable
 * large field. fromJson scans keys by their index in names until selectName yields no match;
 * toJson always writes large, whether it is null or not.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.UserSearchQuery

object UserSearchQuery_ResponseAdapter_Avatar : Adapter<UserSearchQuery.Avatar> {
    val names = listOf("large")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSearchQuery.Avatar {
        var large: String? = null
        while (true) {
            // Index 0 is large; if the key never appears it stays null, so an empty object yields
            // Avatar(large = null).
            when (reader.selectName(names)) {
                0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserSearchQuery.Avatar(
            large = large
        )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: UserSearchQuery.Avatar) {
        writer.name("large")
        NullableStringAdapter.toJson(writer, adapters, value.large)
    }
}
