/*
 * Converts the pageInfo object of the characters connection between JSON and
 * GetStaffDetailsQuery.PageInfo. It reads __typename by key, then rewinds so
 * PageInfoImpl_ResponseAdapter can read the same members into the nested pageInfo value, and it
 * fails if __typename is absent.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.GetStaffDetailsQuery
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter

/**
 * @type moe.galraria.aluminium.GetStaffDetailsQuery.PageInfo
 */
object `GetStaffDetailsQuery_ResponseAdapter$PageInfo` : Adapter<GetStaffDetailsQuery.PageInfo> {
    /**
     * Only __typename is read directly; every other member is left for the fragment adapter after
     * the rewind.
     */
    val pageInfoFieldNames: List<String> = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStaffDetailsQuery.PageInfo) = writer.run {
        this.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment adapter's keys follow __typename in the same JSON object.
        PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfo)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStaffDetailsQuery.PageInfo {

        var typename: String? = null

        while(true) {
          when(reader.selectName(pageInfoFieldNames)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else ->  break
          }
        }

        // This rewind is why the Characters adapter uses obj(true) for PageInfo, since a buffered
        // object can be read a second time.
        reader.rewind()
        val pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)

        // missingField throws here; with that Nothing return, typename is non-null in the
        // constructor call.
        if (typename == null) missingField(reader, "__typename")

        return GetStaffDetailsQuery.PageInfo(
          typename = typename,
          pageInfo = pageInfo
        )
    }
}
