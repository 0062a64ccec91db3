/*
 * Converts pagination state, meaning the current page number and whether another page exists,
 * between JSON and UserSearchQuery.PageInfo. fromJson accepts the fields in any order by their
 * index in names; toJson writes currentPage and then hasNextPage.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.UserSearchQuery

object UserSearchQuery_ResponseAdapter_PageInfo : Adapter<UserSearchQuery.PageInfo> {
    val names = listOf("currentPage", "hasNextPage")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSearchQuery.PageInfo {
        var currentPage: Int? = null
        var hasNextPage: Boolean? = null
        while (true) {
            // Both scalars use nullable adapters, so a JSON null or an absent key leaves the value
            // null; for {"currentPage": 2} the result is PageInfo(currentPage = 2, hasNextPage =
            // null).
            when (reader.selectName(names)) {
                0 -> currentPage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasNextPage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserSearchQuery.PageInfo(
            currentPage = currentPage,
            hasNextPage = hasNextPage
        )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: UserSearchQuery.PageInfo) {
        writer.name("currentPage")
        // Null values are written as JSON null rather than omitted.
        NullableIntAdapter.toJson(writer, adapters, value.currentPage)
        writer.name("hasNextPage")
        NullableBooleanAdapter.toJson(writer, adapters, value.hasNextPage)
    }
}
