/*
 * Reads and writes one node whose content comes entirely from the staff view fragment. fromJson
 * picks out __typename, rewinds, and has StaffViewFragmentImpl_ResponseAdapter read the same
 * object into staffViewFragment. toJson writes __typename, then lets the fragment adapter add its
 * fields to the object that is already open.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.GetMediaQuery
import moe.galraria.aluminium.fragment.StaffViewFragmentImpl_ResponseAdapter

public object `GetMediaQuery_ResponseAdapter$Node1` : Adapter<GetMediaQuery.Node1> {
    public val responseNames: List<String> = listOf(
        "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMediaQuery.Node1 {
        var __typename: String? = null
        // selectName returns 0 only for "__typename". Any other result stops the scan, leaving
        // __typename null if the key never arrived.
        loop@ while(true) {
            when (reader.selectName(responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        val staffViewFragment =
       StaffViewFragmentImpl_ResponseAdapter.StaffViewFragment.fromJson(reader,
            customScalarAdapters)
        // This check runs after the fragment parse. missingField returns Nothing, so __typename is
        // non-null from here on.
        if(__typename == null) {
            missingField(reader, "__typename")
        }

        return GetMediaQuery.Node1(
            __typename = __typename,
            staffViewFragment = staffViewFragment
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetMediaQuery.Node1
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
       StaffViewFragmentImpl_ResponseAdapter.StaffViewFragment.toJson(writer,
            customScalarAdapters, value.staffViewFragment)
    }
}
