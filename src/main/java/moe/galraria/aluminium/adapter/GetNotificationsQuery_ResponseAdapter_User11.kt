/*
 * Converts GetNotificationsQuery.User11 to and from JSON: name, id and __typename are required,
 * and the optional avatar object goes through the Avatar11 adapter in
 * GetNotificationsQuery_ResponseAdapter. Reading collects values into nullable locals however the
 * fields are ordered, then builds the User11 and throws for any required field that never
 * appeared. Writing follows list order and relies on the caller for the enclosing braces.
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
import moe.galraria.aluminium.GetNotificationsQuery

object GetNotificationsQuery_ResponseAdapter_User11 : Adapter<GetNotificationsQuery.User11> {
    /**
     * fromJson maps selectName positions in this list to fields, so moving a name here means
     * changing its branch number there as well.
     */
    @JvmField
    val RESPONSE_FIELDS = listOf(
        "name",
        "avatar",
        "id",
        "__typename"
    )
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: GetNotificationsQuery.User11) {
        writer.name("name")
        StringAdapter.toJson(writer, adapters, value.name)
        writer.name("avatar")
        // obj(false) wraps the avatar's fields in their own braces, and nullable() allows a null
        // avatar to be written as JSON null.
        GetNotificationsQuery_ResponseAdapter.Avatar11.obj(false).nullable().toJson(writer, adapters, value.avatar)
        writer.name("id")
        IntAdapter.toJson(writer, adapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, adapters, value.typename)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.User11 {
        var name: String? = null
        var avatar: GetNotificationsQuery.Avatar11? = null
        var id: Int? = null
        var typename: String? = null
        // Reading continues until selectName returns something outside 0 to 3.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // Through nullable(), an avatar given as JSON null parses to null instead of
                // raising an error.
                1 -> avatar = GetNotificationsQuery_ResponseAdapter.Avatar11.obj(false).nullable().fromJson(reader, customScalarAdapters)
                2 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField throws if name, id or __typename never arrived, as its result must fit a
        // non-null parameter; avatar has no such check, so a body without it produces a User11
        // with a null avatar.
        return GetNotificationsQuery.User11(
            name = name ?: missingField(reader, "name"),
            avatar = avatar,
            id = id ?: missingField(reader, "id"),
            typename = typename ?: missingField(reader, "__typename")
        )
    }
}
