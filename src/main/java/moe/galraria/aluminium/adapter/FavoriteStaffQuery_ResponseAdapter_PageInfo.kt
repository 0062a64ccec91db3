/*
 * Reads and writes the connection's pageInfo object as FavoriteStaffQuery.PageInfo. It pairs the
 * required __typename with the fields parsed by the shared PageInfo fragment adapter. Like the
 * Node adapter, it reads the object once for __typename, rewinds, and reads it again for the
 * fragment. It must therefore be used through obj(true), as the Staff adapter does.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.FavoriteStaffQuery
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter

object FavoriteStaffQuery_ResponseAdapter_PageInfo : Adapter<FavoriteStaffQuery.PageInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteStaffQuery.PageInfo {
        var typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        val pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)
        // This check comes after the fragment pass, so a missing __typename is reported only once
        // the whole object has been read.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return FavoriteStaffQuery.PageInfo(
            typename = typename!!,
            pageInfo = pageInfo
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteStaffQuery.PageInfo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfo)
    }
    val FIELD_NAMES = listOf("__typename")
}
