/*
 * Maps UserSort values to and from the plain JSON strings in GraphQL responses, matching on each
 * entry's rawValue.
 */
package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.UserSort

object UserSort_ResponseAdapter : Adapter<UserSort> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSort {
        val rawValue = reader.nextString()!!
        // Any string that matches no entry's rawValue decodes to UNKNOWN__ instead of throwing,
        // while a JSON null fails earlier at the non-null assertion.
        return UserSort.entries.find { it.rawValue == rawValue } ?: UserSort.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserSort) {
        writer.value(value.rawValue)
    }
}
