/*
 * Reads and writes the top-level query result, whose only field is the nullable Page object. The
 * Page adapter is wrapped by obj(false), which opens and closes the JSON object around
 * UserSearchQuery_ResponseAdapter_Page, and by nullable(), which passes JSON null through as a
 * null page.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.UserSearchQuery

object UserSearchQuery_ResponseAdapter_Data : Adapter<UserSearchQuery.Data> {
    val names = listOf("Page")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSearchQuery.Data {
        var page: UserSearchQuery.Page? = null
        while (true) {
            when (reader.selectName(names)) {
                0 -> page = UserSearchQuery_ResponseAdapter_Page.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserSearchQuery.Data(
            page = page
        )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: UserSearchQuery.Data) {
        // The JSON key is the capitalized Page, matching names, while the Kotlin property is page.
        writer.name("Page")
        UserSearchQuery_ResponseAdapter_Page.obj(false).nullable().toJson(writer, adapters, value.page)
    }
}
