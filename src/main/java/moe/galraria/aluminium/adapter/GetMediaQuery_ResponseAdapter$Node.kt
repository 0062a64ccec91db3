/*
 * Converts one media node between JSON and GetMediaQuery.Node. fromJson reads the twelve listed
 * fields in a single pass, then rewinds and lets the MediaView fragment adapter read the same
 * object to fill mediaView. Only __typename and id are required; every other field stays null when
 * its key is absent. toJson writes the twelve fields in responseNames order, then lets the
 * fragment adapter add its fields to the same open object.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetMediaQuery
import moe.galraria.aluminium.fragment.MediaViewImpl_ResponseAdapter
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.adapter.MediaFormat_ResponseAdapter
import moe.galraria.aluminium.type.adapter.MediaStatus_ResponseAdapter
import moe.galraria.aluminium.type.adapter.MediaType_ResponseAdapter

public object `GetMediaQuery_ResponseAdapter$Node` : Adapter<GetMediaQuery.Node> {
    /**
     * Each name's position is the number matched by a when branch in fromJson, so adding or
     * reordering a name means renumbering the branches to match. For example, "format" sits at 8
     * and branch 8 reads it.
     */
    public val responseNames: List<String> = listOf(
        "__typename",
        "id",
        "type",
        "title",
        "coverImage",
        "episodes",
        "chapters",
        "volumes",
        "format",
        "status",
        "mediaListEntry",
        "isAdult"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMediaQuery.Node {
        // Every field starts as null, so after the loop an absent key can be told apart from a
        // present one. Only __typename and id are checked afterwards.
        var __typename: String? = null
        var id: Int? = null
        var type: MediaType? = null
        var title: GetMediaQuery.Title1? = null
        var coverImage: GetMediaQuery.CoverImage1? = null
        var episodes: Int? = null
        var chapters: Int? = null
        var volumes: Int? = null
        var format: MediaFormat? = null
        var status: MediaStatus? = null
        var mediaListEntry: GetMediaQuery.MediaListEntry? = null
        var isAdult: Boolean? = null
        loop@ while(true) {
            // A key such as "status" makes selectName return 9, which routes it to the MediaStatus
            // adapter. A result outside 0 to 11 ends the loop.
            when (reader.selectName(responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> type = MediaType_ResponseAdapter.nullable().fromJson(reader,
                    customScalarAdapters)
                // obj(false) reads the nested title object straight from the stream without
                // buffering it. nullable() lets a JSON null produce a null title.
                3 -> title = GetMediaQuery_ResponseAdapter.Title1.obj(false).nullable().fromJson(reader,
                    customScalarAdapters)
                4 -> coverImage = moe.galraria.aluminium.adapter.CoverImage1.obj(false).nullable().fromJson(reader,
                    customScalarAdapters)
                5 -> episodes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> chapters = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                7 -> volumes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                8 -> format = MediaFormat_ResponseAdapter.nullable().fromJson(reader,
                    customScalarAdapters)
                9 -> status = MediaStatus_ResponseAdapter.nullable().fromJson(reader,
                    customScalarAdapters)
                // Unlike title and coverImage, the list entry uses obj(true), which buffers the
                // whole nested object in memory before its adapter reads it.
                10 -> mediaListEntry = GetMediaQuery_ResponseAdapter.MediaListEntry.obj(true).nullable().fromJson(reader,
                    customScalarAdapters)
                11 -> isAdult = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        // The fragment adapter starts from the beginning of the object again, so it sees every
        // key, including ones this loop ignored.
        val mediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader, customScalarAdapters)
        if(__typename == null) {
            missingField(reader, "__typename")
        }
        // id is read with the non-nullable IntAdapter and is required. Because missingField
        // returns Nothing, both checks let __typename and id reach the constructor as non-null.
        if(id == null) {
            missingField(reader, "id")
        }

        return GetMediaQuery.Node(
            __typename = __typename,
            id = id,
            type = type,
            title = title,
            coverImage = coverImage,
            episodes = episodes,
            chapters = chapters,
            volumes = volumes,
            format = format,
            status = status,
            mediaListEntry = mediaListEntry,
            isAdult = isAdult,
            mediaView = mediaView
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetMediaQuery.Node
    ) {
        // There is no beginObject or endObject here because the enclosing object adapter opens and
        // closes the object. Each name call must be followed by exactly one value.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("type")
        MediaType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
        writer.name("title")
        GetMediaQuery_ResponseAdapter.Title1.obj(false).nullable().toJson(writer, customScalarAdapters, value.title)
        writer.name("coverImage")
        moe.galraria.aluminium.adapter.CoverImage1.obj(false).nullable().toJson(writer, customScalarAdapters,
            value.coverImage)
        writer.name("episodes")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodes)
        writer.name("chapters")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.chapters)
        writer.name("volumes")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.volumes)
        writer.name("format")
        MediaFormat_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.format)
        writer.name("status")
        MediaStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
        writer.name("mediaListEntry")
        GetMediaQuery_ResponseAdapter.MediaListEntry.obj(true).nullable().toJson(writer, customScalarAdapters,
            value.mediaListEntry)
        writer.name("isAdult")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAdult)
        // The fragment writes its own names into this same object after isAdult, without starting
        // a new object.
        MediaViewImpl_ResponseAdapter.MediaView.toJson(writer, customScalarAdapters, value.mediaView)
    }
}
