/*
 * Converts one result page, made of pagination info and a user list, between JSON and
 * UserSearchQuery.Page. Both fields are optional, so a key absent from the input stays null. Each
 * nested value goes through the PageInfo or User adapter, wrapped by obj(false) to enter and leave
 * its JSON object.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.UserSearchQuery

object UserSearchQuery_ResponseAdapter_Page : Adapter<UserSearchQuery.Page> {
    val names = listOf("pageInfo", "users")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSearchQuery.Page {
        var pageInfo: UserSearchQuery.PageInfo? = null
        var users: List<UserSearchQuery.User?>? = null
        while (true) {
            when (reader.selectName(names)) {
                0 -> pageInfo = UserSearchQuery_ResponseAdapter_PageInfo.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // The wrappers apply from the inside out: each element may be null, list() reads
                // the JSON array, and the whole users value may itself be null. For example,
                // [null, {...}] yields a two-item list whose first entry is null.
                1 -> users = UserSearchQuery_ResponseAdapter_User.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserSearchQuery.Page(
            pageInfo = pageInfo,
            users = users
        )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: UserSearchQuery.Page) {
        writer.name("pageInfo")
        UserSearchQuery_ResponseAdapter_PageInfo.obj(false).nullable().toJson(writer, adapters, value.pageInfo)
        writer.name("users")
        UserSearchQuery_ResponseAdapter_User.obj(false).nullable().list().nullable().toJson(writer, adapters, value.users)
    }
}
