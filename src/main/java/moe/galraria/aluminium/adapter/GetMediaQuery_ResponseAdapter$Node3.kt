/*
 * Converts one studio-shaped node to and from JSON, following the same steps as the Node2 adapter
 * field for field. fromJson collects __typename, name and isAnimationStudio, rewinds, and lets the
 * studio view fragment adapter read the whole object into studioView. All three scanned fields are
 * required. toJson writes them in list order and then appends the fragment's fields to the same
 * open object.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.GetMediaQuery
import moe.galraria.aluminium.fragment.StudioViewImpl_ResponseAdapter

public object `GetMediaQuery_ResponseAdapter$Node3` : Adapter<GetMediaQuery.Node3> {
    /**
     * The when branches in fromJson use these list positions (0 for "__typename", 1 for "name", 2
     * for "isAnimationStudio"), so the two must stay aligned.
     */
    public val responseNames: List<String> = listOf(
        "__typename",
        "name",
        "isAnimationStudio"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMediaQuery.Node3 {
        var __typename: String? = null
        var name: String? = null
        var isAnimationStudio: Boolean? = null
        loop@ while(true) {
            // Keys outside the list make selectName return something other than 0 to 2, which ends
            // the scan. The rewind below then lets the fragment see those keys.
            when (reader.selectName(responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> isAnimationStudio = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        val studioView =
       StudioViewImpl_ResponseAdapter.StudioView.fromJson(reader, customScalarAdapters)
        // These checks come after the fragment read, so a fragment error is reported before a
        // missing field. missingField returns Nothing, which lets all three values reach the
        // constructor as non-null.
        if(__typename == null) {
            missingField(reader, "__typename")
        }
        if(name == null) {
            missingField(reader, "name")
        }
        if(isAnimationStudio == null) {
            missingField(reader, "isAnimationStudio")
        }

        return GetMediaQuery.Node3(
            __typename = __typename,
            name = name,
            isAnimationStudio = isAnimationStudio,
            studioView = studioView
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetMediaQuery.Node3
    ) {
        // There is no beginObject here because the caller opens the object, and each name call is
        // followed by exactly one value.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("isAnimationStudio")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isAnimationStudio)
       StudioViewImpl_ResponseAdapter.StudioView.toJson(writer, customScalarAdapters,
            value.studioView)
    }
}
