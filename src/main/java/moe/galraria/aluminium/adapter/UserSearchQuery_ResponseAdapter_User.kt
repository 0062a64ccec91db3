/*
 * Converts a single search-result user between JSON and UserSearchQuery.User. Unlike the other
 * response adapters here, id, name and __typename are required: they use non-null adapters, and
 * any of them still unset after the read loop makes missingField fail the parse. Only avatar, read
 * through the Avatar adapter inside obj(false).nullable(), may be absent or null.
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
import moe.galraria.aluminium.UserSearchQuery

object UserSearchQuery_ResponseAdapter_User : Adapter<UserSearchQuery.User> {
    val names = listOf("id", "name", "avatar", "__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSearchQuery.User {
        var id: Int? = null
        var name: String? = null
        var avatar: UserSearchQuery.Avatar? = null
        var typename: String? = null
        while (true) {
            // Fields may arrive in any order; each index is the position in names, so 3 means
            // __typename.
            when (reader.selectName(names)) {
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> avatar = UserSearchQuery_ResponseAdapter_Avatar.obj(false).nullable().fromJson(reader, customScalarAdapters)
                3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }
        // The required-field checks run only after the whole object is consumed, so {"id": 1} is
        // read fully and then fails on name, the first missing field in argument order.
        return UserSearchQuery.User(
            id = id ?: missingField(reader, "id"),
            name = name ?: missingField(reader, "name"),
            avatar = avatar,
            typename = typename ?: missingField(reader, "__typename")
        )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: UserSearchQuery.User) {
        // Every field, including a null avatar, is written, in the order id, name, avatar,
        // __typename.
        writer.name("id")
        IntAdapter.toJson(writer, adapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, adapters, value.name)
        writer.name("avatar")
        UserSearchQuery_ResponseAdapter_Avatar.obj(false).nullable().toJson(writer, adapters, value.avatar)
        writer.name("__typename")
        StringAdapter.toJson(writer, adapters, value.typename)
    }
}
