/*
 * Builds FavoriteStaffQuery.Node from a staff node object in two passes. The first pass reads its
 * __typename, and the second parses the same object again with the StaffViewFragment adapter. The
 * second pass relies on reader.rewind(), which works because callers wrap this adapter with
 * obj(true) so the object is buffered.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.FavoriteStaffQuery
import moe.galraria.aluminium.fragment.StaffViewFragmentImpl_ResponseAdapter

object FavoriteStaffQuery_ResponseAdapter_Node : Adapter<FavoriteStaffQuery.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteStaffQuery.Node {
        var typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        // The fragment adapter sees every field of the node, including those the first loop did
        // not select.
        val staffViewFragment = StaffViewFragmentImpl_ResponseAdapter.StaffViewFragment.fromJson(reader, customScalarAdapters)
        // missingField does not return, so the typename!! below runs only when __typename was
        // present.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return FavoriteStaffQuery.Node(
            typename = typename!!,
            staffViewFragment = staffViewFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteStaffQuery.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Fragment fields are written into the same JSON object right after __typename, not into a
        // nested object.
        StaffViewFragmentImpl_ResponseAdapter.StaffViewFragment.toJson(writer, customScalarAdapters, value.staffViewFragment)
    }

    val FIELD_NAMES = listOf("__typename")
}
