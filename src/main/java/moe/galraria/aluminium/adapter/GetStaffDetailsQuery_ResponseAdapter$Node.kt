/*
 * Reads and writes the node of a staffMedia edge, made of the required __typename and id plus the
 * MediaView fragment's members taken from the same JSON object. toJson writes the two keys and
 * then lets the fragment adapter add its own keys to that object.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.GetStaffDetailsQuery
import moe.galraria.aluminium.fragment.MediaViewImpl_ResponseAdapter

/**
 * @type moe.galraria.aluminium.GetStaffDetailsQuery.Node
 */
object `GetStaffDetailsQuery_ResponseAdapter$Node` : Adapter<GetStaffDetailsQuery.Node> {
    /**
     * The positions here are the selectName results handled in fromJson: 0 for __typename and 1
     * for id.
     */
    val nodeFieldNames: List<String> = listOf("__typename", "id")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStaffDetailsQuery.Node) = writer.run {
        this.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        this.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        MediaViewImpl_ResponseAdapter.MediaView.toJson(writer, customScalarAdapters, value.mediaView)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStaffDetailsQuery.Node {

        var typename: String? = null
        var id: Int? = null

        while(true) {
          // For an object where id 5 comes before __typename, selectName gives 1 and then 0, so id
          // becomes 5 and typename is still set regardless of order.
          when(reader.selectName(nodeFieldNames)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
            else ->  break
          }
        }

        // Going back to the first key lets MediaView see __typename and id as well; without the
        // rewind the fragment would start at the object's end.
        reader.rewind()
        val mediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader, customScalarAdapters)

        // missingField throws, so a Node is never built without both keys, and the Nothing return
        // smart-casts each variable to non-null.
        if (typename == null) missingField(reader, "__typename")

        if (id == null) missingField(reader, "id")

        return GetStaffDetailsQuery.Node(
          typename = typename,
          id = id,
          mediaView = mediaView
        )
    }
}
