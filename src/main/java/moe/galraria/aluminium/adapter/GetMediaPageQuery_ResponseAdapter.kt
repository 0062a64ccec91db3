/*
 * Converts the JSON response of the media page query into GetMediaPageQuery model objects and
 * back, with one adapter object per selected type. Reading starts at Data, which hands the Page
 * object to Page. Page reads pageInfo, and reads each entry of media through Medium, which in turn
 * reaches EndDate, Studios (and through it Node), NextAiringEpisode and MediaListEntry. Each
 * fromJson loops over selectName against its own responseNames until the object ends, then builds
 * the model from whatever it found. Types that also carry a fragment read their fields, rewind the
 * reader and let the fragment's adapter read the same object again, which is why their parents
 * wrap them with obj(true).
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter"
)

package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetMediaPageQuery
import moe.galraria.aluminium.fragment.EntryFragmentActualImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.MediaViewImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.NextAiringEpisodeImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter
import moe.galraria.aluminium.type.MediaSeason
import moe.galraria.aluminium.type.adapter.MediaSeason_ResponseAdapter

/**
 * Holds no state of its own; each nested object is a stateless singleton whose responseNames list
 * fixes the branch numbers that its fromJson matches.
 */
object GetMediaPageQuery_ResponseAdapter {
    // Data
    object Data: Adapter<GetMediaPageQuery.Data> {
        /**
         * The position of each name in this list is the branch number fromJson handles, so
         * reordering the list changes which field each branch stores.
         */
        @JvmField
        val responseNames: List<String> = listOf("Page")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaPageQuery.Data {
            var _page: GetMediaPageQuery.Page? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> {
                        // Page never rewinds, so it is read unbuffered with obj(false); nullable()
                        // turns a JSON null Page into page = null.
                        _page = Page.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            // A response without a Page key leaves _page null, and Data is still built with page =
            // null rather than failing.
            return GetMediaPageQuery.Data(
                page = _page
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaPageQuery.Data) {
          // The Page name is always written, and a null page is written as a JSON null.
          writer.name("Page")
          Page.obj(false).nullable().toJson(writer, customScalarAdapters, value.page)
        }
    }

    // EndDate
    object EndDate: Adapter<GetMediaPageQuery.EndDate> {
        @JvmField
        val responseNames: List<String> = listOf("year")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaPageQuery.EndDate {
            var _year: Int? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> {
                        // year may be absent or null; either way EndDate.year ends up null, since
                        // nothing here requires it.
                        _year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            return GetMediaPageQuery.EndDate(
                year = _year
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaPageQuery.EndDate) {
          writer.name("year")
          NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
        }
    }

    // MediaListEntry
    object MediaListEntry: Adapter<GetMediaPageQuery.MediaListEntry> {
        @JvmField
        val responseNames: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaPageQuery.MediaListEntry {
            // __typename is required, so the check after the fragment read fails if the loop never
            // set it.
            var __typename: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> {
                        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }

            // Rewinding returns the reader to the start of this object so the EntryFragmentActual
            // adapter can read the same fields a second time; this depends on Medium reading
            // MediaListEntry through obj(true), which buffers the object.
            reader.rewind()
            val _entryFragment = EntryFragmentActualImpl_ResponseAdapter.EntryFragmentActual.fromJson(reader, customScalarAdapters)

            // The check runs only after the fragment read, so a missing __typename is reported
            // once both passes are done; missingField supplies the error that names the field.
            check(__typename !== null) {
              missingField(reader, "__typename")
            }
            return GetMediaPageQuery.MediaListEntry(
                typename = __typename,
                entryFragment = _entryFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaPageQuery.MediaListEntry) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.typename)
          // The fragment adapter writes its own fields into the same JSON object right after
          // __typename, without opening a new object.
          EntryFragmentActualImpl_ResponseAdapter.EntryFragmentActual.toJson(writer, customScalarAdapters, value.entryFragment)

        }
    }

    // Medium
    object Medium: Adapter<GetMediaPageQuery.Medium> {
        /**
         * Branch numbers in fromJson follow this order, so __typename is 0 and id is 8; for
         * example a "season" key makes selectName return 3, and the value goes through
         * MediaSeason_ResponseAdapter.
         */
        @JvmField
        val responseNames: List<String> = listOf("__typename", "description", "duration", "season", "endDate", "studios", "nextAiringEpisode", "mediaListEntry", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaPageQuery.Medium {
            // Every field starts as null, so any key the response leaves out stays null; only
            // __typename and id are checked after the loop.
            var _id: Int? = null
            var __typename: String? = null
            var description: String? = null
            var duration: Int? = null
            var season: MediaSeason? = null
            var endDate: GetMediaPageQuery.EndDate? = null
            var studios: GetMediaPageQuery.Studios? = null
            var nextAiringEpisode: GetMediaPageQuery.NextAiringEpisode? = null
            var mediaListEntry: GetMediaPageQuery.MediaListEntry? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> {
                        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    1 -> {
                        description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    2 -> {
                        duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }
                    3 -> {
                        season = MediaSeason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    }
                    4 -> {
                        endDate = EndDate.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    }
                    5 -> {
                        studios = Studios.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    }
                    6 -> {
                        // NextAiringEpisode and MediaListEntry each rewind inside their own
                        // fromJson, so they are read with obj(true); EndDate and Studios do not
                        // rewind and use obj(false).
                        nextAiringEpisode = NextAiringEpisode.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    }
                    7 -> {
                        mediaListEntry = MediaListEntry.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    }
                    8 -> {
                        _id = IntAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }

            // After the loop the reader goes back to the start of this Medium object, and
            // MediaViewImpl_ResponseAdapter reads it a second time to build mediaView; Page reads
            // each Medium with obj(true), so this rewind has buffered data to return to.
            reader.rewind()
            val _mediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader, customScalarAdapters)

            check(__typename !== null) {
              missingField(reader, "__typename")
            }
            // id is a non-null Int in the model, so a response without an id fails here even when
            // every other field was read.
            check(_id !== null) {
              missingField(reader, "id")
            }
            return GetMediaPageQuery.Medium(
                typename = __typename,
                description = description,
                duration = duration,
                season = season,
                endDate = endDate,
                studios = studios,
                nextAiringEpisode = nextAiringEpisode,
                mediaListEntry = mediaListEntry,
                id = _id,
                mediaView = _mediaView
            )
        }

        /**
         * Writes the nine listed fields in responseNames order, then lets the MediaView fragment
         * adapter append its fields to the same object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaPageQuery.Medium) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.typename)
          writer.name("description")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
          writer.name("duration")
          NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
          writer.name("season")
          MediaSeason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.season)
          writer.name("endDate")
          EndDate.obj(false).nullable().toJson(writer, customScalarAdapters, value.endDate)
          writer.name("studios")
          Studios.obj(false).nullable().toJson(writer, customScalarAdapters, value.studios)
          writer.name("nextAiringEpisode")
          NextAiringEpisode.obj(true).nullable().toJson(writer, customScalarAdapters, value.nextAiringEpisode)
          writer.name("mediaListEntry")
          MediaListEntry.obj(true).nullable().toJson(writer, customScalarAdapters, value.mediaListEntry)
          writer.name("id")
          IntAdapter.toJson(writer, customScalarAdapters, value.id)
          MediaViewImpl_ResponseAdapter.MediaView.toJson(writer, customScalarAdapters, value.mediaView)
        }
    }

    // NextAiringEpisode
    object NextAiringEpisode: Adapter<GetMediaPageQuery.NextAiringEpisode> {
        @JvmField
        val responseNames: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaPageQuery.NextAiringEpisode {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> {
                        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }

            // Same two-pass read as MediaListEntry: the NextAiringEpisode fragment adapter reads
            // this buffered object again from its start.
            reader.rewind()
            val _nextAiringEpisodeFragment = NextAiringEpisodeImpl_ResponseAdapter.NextAiringEpisode.fromJson(reader, customScalarAdapters)

            check(__typename !== null) {
              missingField(reader, "__typename")
            }
            return GetMediaPageQuery.NextAiringEpisode(
                typename = __typename,
                nextAiringEpisodeFragment = _nextAiringEpisodeFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaPageQuery.NextAiringEpisode) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.typename)
          // The fragment's fields follow __typename inside the same object.
          NextAiringEpisodeImpl_ResponseAdapter.NextAiringEpisode.toJson(writer, customScalarAdapters, value.nextAiringEpisodeFragment)

        }
    }

    // Node
    object Node: Adapter<GetMediaPageQuery.Node> {
        @JvmField
        val responseNames: List<String> = listOf("name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaPageQuery.Node {
            var name: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> {
                        name = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            // Each studio node must carry a name, so a node object without one fails here; a null
            // node in the list is still allowed by the nullable() wrapper that Studios uses.
            check(name !== null) {
              missingField(reader, "name")
            }
            return GetMediaPageQuery.Node(
                name = name
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaPageQuery.Node) {
          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    // Page
    object Page: Adapter<GetMediaPageQuery.Page> {
        @JvmField
        val responseNames: List<String> = listOf("pageInfo", "media")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaPageQuery.Page {
            var _pageInfo: GetMediaPageQuery.PageInfo? = null
            // media is a nullable list whose elements are themselves nullable, matching the
            // adapter chain used to read it below.
            var media: List<GetMediaPageQuery.Medium?>? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> {
                        // pageInfo is read buffered because PageInfo rewinds so that its fragment
                        // adapter can re-read the object.
                        _pageInfo = PageInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    }
                    1 -> {
                        // Reads a JSON array and passes each element to Medium; a null array gives
                        // media = null, and a null element gives a null entry at that position, so
                        // an array holding one object and one null yields a list of two whose
                        // second item is null.
                        media = Medium.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            return GetMediaPageQuery.Page(
                pageInfo = _pageInfo,
                media = media
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaPageQuery.Page) {
          writer.name("pageInfo")
          PageInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
          writer.name("media")
          // toJson mirrors fromJson exactly, so a null list or a null element is written back as a
          // JSON null.
          Medium.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.media)
        }
    }

    // PageInfo
    object PageInfo: Adapter<GetMediaPageQuery.PageInfo> {
        @JvmField
        val responseNames: List<String> = listOf("__typename", "currentPage", "hasNextPage")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaPageQuery.PageInfo {
            // currentPage and hasNextPage stay null when absent or null; only __typename is
            // required.
            var __typename: String? = null
            var currentPage: Int? = null
            var hasNextPage: Boolean? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> {
                        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    1 -> {
                        currentPage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }
                    2 -> {
                        hasNextPage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }

            // The reader returns to the object start so PageInfoImpl_ResponseAdapter can build
            // pageInfoFragment from the same fields already read above.
            reader.rewind()
            val _pageInfoFragment = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)

            check(__typename !== null) {
              missingField(reader, "__typename")
            }
            return GetMediaPageQuery.PageInfo(
                typename = __typename,
                currentPage = currentPage,
                hasNextPage = hasNextPage,
                pageInfoFragment = _pageInfoFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaPageQuery.PageInfo) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.typename)
          writer.name("currentPage")
          NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentPage)
          writer.name("hasNextPage")
          NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
          // The fragment's fields are written after hasNextPage into the same object.
          PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfoFragment)

        }
    }

    // Studios
    object Studios: Adapter<GetMediaPageQuery.Studios> {
        @JvmField
        val responseNames: List<String> = listOf("nodes")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaPageQuery.Studios {
            // Studios has no fragment, so it never rewinds; nodes stays null when the key is
            // absent.
            var nodes: List<GetMediaPageQuery.Node?>? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> {
                        // Each node is read unbuffered with obj(false), may itself be null, and
                        // the nodes array as a whole may be null too.
                        nodes = Node.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            return GetMediaPageQuery.Studios(
                nodes = nodes
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaPageQuery.Studios) {
          writer.name("nodes")
          // The nodes name is always written, so a null list is emitted as a JSON null rather than
          // omitted.
          Node.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
        }
    }
}
