/*
 * Converts a Thread4 between its JSON form and GetNotificationsQuery.Thread4, handling only an int
 * id and an optional title.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.GetNotificationsQuery

object GetNotificationsQuery_ResponseAdapter_Thread4 : Adapter<GetNotificationsQuery.Thread4> {
    /**
     * Order matters here: selectName returns a position in this list, and the when branches in
     * fromJson are keyed to those positions, so id is 0 and title is 1.
     */
    @JvmField
    val RESPONSE_FIELDS = listOf(
        "id",
        "title"
    )
    /**
     * Writes name/value pairs only, with no braces, so the caller must already have opened the
     * surrounding JSON object.
     */
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: GetNotificationsQuery.Thread4) {
        writer.name("id")
        IntAdapter.toJson(writer, adapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, adapters, value.title)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Thread4 {
        var id: Int? = null
        var title: String? = null
        // Fields may arrive in any order, and any selectName result other than 0 or 1 ends the
        // loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing id goes to missingField, which throws, while a missing or null title simply
        // stays null.
        return GetNotificationsQuery.Thread4(
            id = id ?: missingField(reader, "id"),
            title = title
        )
    }
}
