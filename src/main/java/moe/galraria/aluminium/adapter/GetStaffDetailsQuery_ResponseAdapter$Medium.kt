/*
 * Converts a Medium entry between JSON and GetStaffDetailsQuery.Medium by combining the required
 * __typename and id with the members handled by the MediaView fragment adapter. fromJson reads the
 * two listed keys first, then rewinds and passes the whole object to the fragment adapter, and
 * only then checks the required keys.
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
 * @type moe.galraria.aluminium.GetStaffDetailsQuery.Medium
 */
object `GetStaffDetailsQuery_ResponseAdapter$Medium` : Adapter<GetStaffDetailsQuery.Medium> {
    /**
     * Position 0 maps to typename and 1 to id in the when below.
     */
    val mediumFieldNames: List<String> = listOf("__typename", "id")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStaffDetailsQuery.Medium) = writer.run {
        this.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        this.name("id")
        // IntAdapter takes a non-null Int, so id is always written as a number.
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        // The fragment adapter appends its keys into the same JSON object, right after id, with no
        // nested object.
        MediaViewImpl_ResponseAdapter.MediaView.toJson(writer, customScalarAdapters, value.mediaView)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStaffDetailsQuery.Medium {

        var typename: String? = null
        var id: Int? = null

        while(true) {
          when(reader.selectName(mediumFieldNames)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
            else ->  break
          }
        }

        // Rewind works only because the Edge2 adapter passes this adapter through obj(true); an
        // unbuffered reader cannot return to the first key.
        reader.rewind()
        val mediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader, customScalarAdapters)

        if (typename == null) missingField(reader, "__typename")

        // Both required-key checks run after the fragment read, so a fragment parse failure is
        // raised before a missing-id error.
        if (id == null) missingField(reader, "id")

        return GetStaffDetailsQuery.Medium(
          typename = typename,
          id = id,
          mediaView = mediaView
        )
    }
}
