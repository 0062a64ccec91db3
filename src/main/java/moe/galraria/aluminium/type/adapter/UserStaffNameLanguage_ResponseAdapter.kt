/*
 * Reads and writes UserStaffNameLanguage as the bare JSON string used for the enum, comparing the
 * text against each entry's rawValue.
 */
package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.UserStaffNameLanguage

object UserStaffNameLanguage_ResponseAdapter : Adapter<UserStaffNameLanguage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserStaffNameLanguage {
        val rawValue = reader.nextString()!!
        // A string with no matching entry becomes UNKNOWN__, so an unrecognised value never fails
        // the read, though a JSON null still throws at the assertion above.
        return UserStaffNameLanguage.entries.find { it.rawValue == rawValue } ?: UserStaffNameLanguage.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserStaffNameLanguage) {
        writer.value(value.rawValue)
    }
}
