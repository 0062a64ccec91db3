/*
 * Converts the JSON response of GetMediaListQuery to and from its Kotlin data classes, with one
 * Adapter object per nested type. Reading starts at Data, which hands the MediaListCollection
 * object to its adapter; that adapter reads its lists and user, each List reads its Entry items,
 * and each Entry reads its Media. Entry, Media and User also run a fragment adapter over the same
 * JSON object after a rewind, so wherever they are nested they are wrapped with obj(true). List
 * and MediaListCollection never rewind and use obj(false). Writing walks the same tree in the same
 * order.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetMediaListQuery
import moe.galraria.aluminium.fragment.EntryFragmentActual
import moe.galraria.aluminium.fragment.EntryFragmentActualImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.ListOptions
import moe.galraria.aluminium.fragment.MediaView
import moe.galraria.aluminium.fragment.MediaViewImpl_ResponseAdapter
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.adapter.MediaListStatus_ResponseAdapter
import moe.galraria.aluminium.fragment.`ListOptionsImpl_ResponseAdapter$ListOptions`

@Suppress("ClassName", "DEPRECATION", "FunctionName", "SimplifyBooleanWithConstants", "unused")
object GetMediaListQuery_ResponseAdapter {

    /**
     * @return [GetMediaListQuery.Data] fields serializer object.
     */
    object Data : Adapter<GetMediaListQuery.Data> {
        /**
         * The position of a name in this list is the number selectName returns, so each when
         * branch below must match the index of its name here.
         */
        val RESPONSE_NAMES = listOf("MediaListCollection")

        /**
         * Keys are read until selectName returns an index with no branch. A MediaListCollection
         * key that never appears leaves the field null rather than failing, because the field is
         * nullable.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaListQuery.Data {
            var mediaListCollection: GetMediaListQuery.MediaListCollection? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(false) reads the nested object straight from the stream, which is enough
                    // because MediaListCollection never rewinds; a JSON null yields null through
                    // nullable().
                    0 -> mediaListCollection = MediaListCollection.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMediaListQuery.Data(
                mediaListCollection = mediaListCollection
            )
        }

        /**
         * Writes the single field by name, so the caller must already have opened the enclosing
         * object; a null collection is written as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaListQuery.Data) {
            writer.name("MediaListCollection")
            MediaListCollection.obj(false).nullable().toJson(writer, customScalarAdapters, value.mediaListCollection)
        }
    }

    /**
     * @return [GetMediaListQuery.Entry] fields serializer object.
     */
    object Entry : Adapter<GetMediaListQuery.Entry> {
        /**
         * Only the fields selected directly on the entry; the EntryFragmentActual fields are
         * picked up separately after the rewind.
         */
        val RESPONSE_NAMES = listOf("__typename", "media")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaListQuery.Entry {
            var __typename: kotlin.String? = null
            var media: GetMediaListQuery.Media? = null
            // Filled only after the field loop, by the fragment adapter reading the same object
            // again.
            var entryFragmentActual: EntryFragmentActual? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Media calls rewind in its own fromJson, so it is read with obj(true), which
                    // buffers the object so it can be replayed.
                    1 -> media = Media.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads its fields from the start of the same object
            reader.rewind()
            entryFragmentActual = EntryFragmentActualImpl_ResponseAdapter.EntryFragmentActual.fromJson(reader, customScalarAdapters)

            // __typename is required: if the key never appeared, missingField stops the read with
            // an error instead of building an Entry, while media may stay null.
            return GetMediaListQuery.Entry(
                __typename = __typename ?: missingField(reader, "__typename"),
                media = media,
                entryFragmentActual = entryFragmentActual
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaListQuery.Entry) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("media")
            Media.obj(true).nullable().toJson(writer, customScalarAdapters, value.media)
            // Written without a name of its own, so the fragment's fields land in the same JSON
            // object as __typename and media.
            EntryFragmentActualImpl_ResponseAdapter.EntryFragmentActual.toJson(writer, customScalarAdapters, value.entryFragmentActual)
        }
    }

    /**
     * @return [GetMediaListQuery.List] fields serializer object.
     */
    object List : Adapter<GetMediaListQuery.List> {
        /**
         * Every field of a list is nullable, so no missingField check follows the loop.
         */
        val RESPONSE_NAMES = listOf("name", "status", "entries")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaListQuery.List {
            var name: kotlin.String? = null
            var status: MediaListStatus? = null
            var entries: kotlin.collections.List<GetMediaListQuery.Entry?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Enum values go through the MediaListStatus adapter; a JSON null gives a null
                    // status.
                    1 -> status = MediaListStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // There are two nullable layers: the whole array may be null and so may each
                    // element. For example, "entries": [null, {…}] yields a two-item list whose
                    // first item is null, while "entries": null yields null. Each element is
                    // buffered with obj(true) because Entry rewinds.
                    2 -> entries = Entry.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMediaListQuery.List(
                name = name,
                status = status,
                entries = entries
            )
        }

        /**
         * Fields are written in RESPONSE_NAMES order, through the same adapter chains that
         * fromJson uses.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaListQuery.List) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("status")
            MediaListStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
            writer.name("entries")
            Entry.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.entries)
        }
    }

    /**
     * @return [GetMediaListQuery.Media] fields serializer object.
     */
    object Media : Adapter<GetMediaListQuery.Media> {
        /**
         * Direct fields of a media object; the MediaView fragment fields are read afterwards from
         * the rewound object.
         */
        val RESPONSE_NAMES = listOf("__typename", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaListQuery.Media {
            var __typename: kotlin.String? = null
            var id: kotlin.Int? = null
            var mediaView: MediaView? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // An absent id key leaves this null until the missingField check below reports
                    // it.
                    1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads its fields from the start of the same object
            reader.rewind()
            mediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader, customScalarAdapters)

            return GetMediaListQuery.Media(
                __typename = __typename ?: missingField(reader, "__typename"),
                id = id ?: missingField(reader, "id"),
                mediaView = mediaView
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaListQuery.Media) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            IntAdapter.toJson(writer, customScalarAdapters, value.id)
            // Merges the MediaView fragment's fields into the same object, right after id.
            MediaViewImpl_ResponseAdapter.MediaView.toJson(writer, customScalarAdapters, value.mediaView)
        }
    }

    /**
     * @return [GetMediaListQuery.MediaListCollection] fields serializer object.
     */
    object MediaListCollection : Adapter<GetMediaListQuery.MediaListCollection> {
        val RESPONSE_NAMES = listOf("lists", "hasNextChunk", "user")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaListQuery.MediaListCollection {
            var lists: kotlin.collections.List<GetMediaListQuery.List?>? = null
            var hasNextChunk: kotlin.Boolean? = null
            var user: GetMediaListQuery.User? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Each List is read unbuffered because List never rewinds; both the array and
                    // each element may be null.
                    0 -> lists = List.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    1 -> hasNextChunk = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // User rewinds to read its ListOptions fragment, hence obj(true).
                    2 -> user = User.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMediaListQuery.MediaListCollection(
                lists = lists,
                hasNextChunk = hasNextChunk,
                user = user
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaListQuery.MediaListCollection) {
            writer.name("lists")
            List.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.lists)
            writer.name("hasNextChunk")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextChunk)
            writer.name("user")
            User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
        }
    }

    /**
     * @return [GetMediaListQuery.User] fields serializer object.
     */
    object User : Adapter<GetMediaListQuery.User> {
        val RESPONSE_NAMES = listOf("__typename", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaListQuery.User {
            var __typename: kotlin.String? = null
            var id: kotlin.Int? = null
            var listOptions: ListOptions? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads its fields from the start of the same object
            reader.rewind()
            listOptions = `ListOptionsImpl_ResponseAdapter$ListOptions`.fromJson(reader, customScalarAdapters)

            // Both __typename and id are required. Arguments are evaluated in the order written,
            // so if both are absent, missingField reports __typename.
            return GetMediaListQuery.User(
                __typename = __typename ?: missingField(reader, "__typename"),
                id = id ?: missingField(reader, "id"),
                listOptions = listOptions
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaListQuery.User) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            IntAdapter.toJson(writer, customScalarAdapters, value.id)
            // Like the other fragment writes, this adds the ListOptions fields to the user object
            // without a key of its own.
            `ListOptionsImpl_ResponseAdapter$ListOptions`.toJson(writer, customScalarAdapters, value.listOptions)
        }
    }
}
