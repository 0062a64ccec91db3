/*
 * Converts the Viewer object between JSON and GetHomeQuery.Viewer, with a nullable unread
 * notification count and a required id and __typename.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.GetHomeQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object `GetHomeQuery_ResponseAdapter$Viewer` : Adapter<GetHomeQuery.Viewer> {
    /**
     * This order sets the indices 0 to 2 that the when below matches against.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "unreadNotificationCount",
        "id",
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeQuery.Viewer {
        var _unreadNotificationCount: Int? = null
        var _id: Int? = null
        var __typename: String? = null

        while (true) {
            val __field0 = reader.selectName(RESPONSE_NAMES)
            when (__field0) {
                // NullableIntAdapter accepts JSON null, so the count stays null whether the
                // response sends null or leaves it out. IntAdapter, used for id, does not accept
                // null.
                0 -> _unreadNotificationCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Arguments are evaluated in order, so when both id and __typename are absent the error
        // names id. For {"id": 7} alone, __typename is the field reported missing.
        return GetHomeQuery.Viewer(
            unreadNotificationCount = _unreadNotificationCount,
            id = _id ?: missingField(reader, "id"),
            __typename = __typename ?: missingField(reader, "__typename")
        )
    }

    /**
     * All three names are written even when the count is null, in the same order as
     * RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeQuery.Viewer) {
        writer.name("unreadNotificationCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.unreadNotificationCount)
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
