/*
 * Converts the media node of a characterMedia edge into GetStaffDetailsQuery.Node1 and back. It
 * reads __typename and id by key, then rewinds so the MediaView fragment adapter reads the same
 * object, and it throws when either key is absent.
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
 * @type moe.galraria.aluminium.GetStaffDetailsQuery.Node1
 */
object `GetStaffDetailsQuery_ResponseAdapter$Node1` : Adapter<GetStaffDetailsQuery.Node1> {
    /**
     * selectName reports a key's index in this list, so the list order must match the numbered
     * branches in fromJson.
     */
    val characterNodeFieldNames: List<String> = listOf("__typename", "id")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStaffDetailsQuery.Node1) = writer.run {
        this.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        this.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        // MediaView's keys go into the same object right after id, so the JSON object holds both
        // sets of members side by side.
        MediaViewImpl_ResponseAdapter.MediaView.toJson(writer, customScalarAdapters, value.mediaView)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStaffDetailsQuery.Node1 {

        var typename: String? = null
        var id: Int? = null

        // Keys are taken in whatever order they appear. The loop stops on the else branch once no
        // further listed name is found, which leaves the reader inside the object.
        while(true) {
          when(reader.selectName(characterNodeFieldNames)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
            else ->  break
          }
        }

        // The rewind depends on the Edge1 adapter wrapping Node1 with obj(true), which makes the
        // object buffered and replayable.
        reader.rewind()
        val mediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader, customScalarAdapters)

        if (typename == null) missingField(reader, "__typename")

        // If id is absent, the fragment has already been parsed and is discarded when missingField
        // throws.
        if (id == null) missingField(reader, "id")

        return GetStaffDetailsQuery.Node1(
          typename = typename,
          id = id,
          mediaView = mediaView
        )
    }
}
