/*
 * Writes UserTitleLanguage as the enum's JSON string and parses it back by looking up rawValue.
 */
package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.UserTitleLanguage

object UserTitleLanguage_ResponseAdapter : Adapter<UserTitleLanguage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserTitleLanguage {
        val rawValue = reader.nextString()!!
        // An unmatched string falls back to UNKNOWN__, and since only the enum is kept, writing it
        // back emits UNKNOWN__'s rawValue, not the text that was read.
        return UserTitleLanguage.entries.find { it.rawValue == rawValue } ?: UserTitleLanguage.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserTitleLanguage) {
        writer.value(value.rawValue)
    }
}
