/*
 * Turns GetNotificationsQuery.Title2 into JSON and back, carrying a single optional userPreferred
 * string.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.GetNotificationsQuery

object GetNotificationsQuery_ResponseAdapter_Title2 : Adapter<GetNotificationsQuery.Title2> {
    /**
     * selectName reports matches as positions in this list, and branch 0 in fromJson stands for
     * userPreferred.
     */
    @JvmField
    val RESPONSE_FIELDS = listOf(
        "userPreferred"
    )
    /**
     * Only the name/value pair is written, so the surrounding object's braces are left to the
     * caller.
     */
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: GetNotificationsQuery.Title2) {
        writer.name("userPreferred")
        NullableStringAdapter.toJson(writer, adapters, value.userPreferred)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Title2 {
        var userPreferred: String? = null
        // Reading stops as soon as selectName gives anything but 0; because nothing is required, a
        // missing userPreferred leaves null rather than failing.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> userPreferred = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetNotificationsQuery.Title2(
            userPreferred = userPreferred
        )
    }
}
