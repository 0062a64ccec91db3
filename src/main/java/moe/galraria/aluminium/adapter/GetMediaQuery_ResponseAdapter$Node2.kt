/*
 * Converts one studio node to and from JSON. fromJson reads __typename, name and
 * isAnimationStudio, rewinds the reader, and passes the same object to the studio view fragment
 * adapter to build studioView. All three listed fields are required, and they are checked only
 * after the fragment has been parsed. toJson writes the three fields, then the fragment's fields,
 * into the one object the caller opened.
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

public object `GetMediaQuery_ResponseAdapter$Node2` : Adapter<GetMediaQuery.Node2> {
    /**
     * Positions 0, 1 and 2 are the branch numbers used in fromJson, so this list and the when
     * branches must change together.
     */
    public val responseNames: List<String> = listOf(
        "__typename",
        "name",
        "isAnimationStudio"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMediaQuery.Node2 {
        var __typename: String? = null
        var name: String? = null
        var isAnimationStudio: Boolean? = null
        loop@ while(true) {
            when (reader.selectName(responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // BooleanAdapter is the non-nullable variant, so the value is read as a plain
                // Boolean with no null wrapper.
                2 -> isAnimationStudio = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        val studioView =
       StudioViewImpl_ResponseAdapter.StudioView.fromJson(reader, customScalarAdapters)
        // Each failed check throws through missingField. For example, a response that has name but
        // lacks isAnimationStudio passes the first two checks and fails the third, after
        // studioView has already been built.
        if(__typename == null) {
            missingField(reader, "__typename")
        }
        if(name == null) {
            missingField(reader, "name")
        }
        if(isAnimationStudio == null) {
            missingField(reader, "isAnimationStudio")
        }

        return GetMediaQuery.Node2(
            __typename = __typename,
            name = name,
            isAnimationStudio = isAnimationStudio,
            studioView = studioView
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetMediaQuery.Node2
    ) {
        // Fields are written in responseNames order. The fragment then adds its names inside this
        // same object.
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
