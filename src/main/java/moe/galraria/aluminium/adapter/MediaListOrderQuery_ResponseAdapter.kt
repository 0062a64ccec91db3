/*
 * Turns the JSON response of MediaListOrderQuery into its nested data classes and writes them
 * back, with one adapter object per level. Data reads "User", User reads "mediaListOptions", and
 * MediaListOptions passes "animeList" and "mangaList" on to AnimeList and MangaList. Each fromJson
 * walks the object's fields with selectName, fills local nullable variables, and builds the class
 * once no matching names are left. obj() around a nested adapter opens and closes that JSON
 * object, and nullable() lets a JSON null stand in for the whole child. Only id and __typename on
 * User are required; any other field that is absent stays null.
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
import moe.galraria.aluminium.MediaListOrderQuery

object MediaListOrderQuery_ResponseAdapter {
    object Data: Adapter<MediaListOrderQuery.Data> {
        /**
         * The position of each name in this list is the index selectName returns, so the when
         * branches below must keep the same order.
         */
        private val responseNames: List<String> = listOf(
              "User"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MediaListOrderQuery.Data {
            var user: MediaListOrderQuery.User? = null
            while (true) {
                // selectName returns the index of the next listed field, skipping names that are
                // not in the list, and -1 once the object has no more fields; the else branch then
                // ends the loop.
                when(reader.selectName(responseNames)) {
                    // A JSON null under "User" gives a null user rather than a User object.
                    0 -> user = User.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return MediaListOrderQuery.Data(
                user = user
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MediaListOrderQuery.Data) {
            // The key written here matches the one fromJson selects, so output from toJson can be
            // read back by fromJson.
            writer.name("User")
            User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
        }
    }

    object User: Adapter<MediaListOrderQuery.User> {
        private val responseNames: List<String> = listOf(
            "mediaListOptions",
            "id",
            "__typename"
        )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MediaListOrderQuery.User {
          var mediaListOptions: MediaListOrderQuery.MediaListOptions? = null
          var id: Int? = null
          var typename: String? = null
          while (true) {
            when(reader.selectName(responseNames)) {
              0 -> mediaListOptions = MediaListOptions.obj().nullable().fromJson(reader, customScalarAdapters)
              // Unlike the object fields, id and __typename use adapters without nullable(), so
              // they do not accept a JSON null as a value.
              1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
              2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // If id or __typename never appeared in the object, missingField fails the read and
          // names the field instead of building a partial User.
          return MediaListOrderQuery.User(mediaListOptions = mediaListOptions, id = id ?: missingField(reader, "id"),
              typename = typename ?: missingField(reader, "__typename"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MediaListOrderQuery.User) {
          writer.name("mediaListOptions")
          // The nullable wrapper writes a null mediaListOptions as a JSON null under its key.
          MediaListOptions.obj().nullable().toJson(writer, customScalarAdapters, value.mediaListOptions)
          writer.name("id")
          IntAdapter.toJson(writer, customScalarAdapters, value.id)
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        }
    }

    object MediaListOptions: Adapter<MediaListOrderQuery.MediaListOptions> {
        private val responseNames: List<String> = listOf(
            "animeList",
            "mangaList"
        )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MediaListOrderQuery.MediaListOptions {
          var animeList: MediaListOrderQuery.AnimeList? = null
          var mangaList: MediaListOrderQuery.MangaList? = null
          while (true) {
            when(reader.selectName(responseNames)) {
              0 -> animeList = AnimeList.obj().nullable().fromJson(reader, customScalarAdapters)
              1 -> mangaList = MangaList.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Either list missing from the JSON is simply left null; neither one is required.
          return MediaListOrderQuery.MediaListOptions(animeList = animeList, mangaList = mangaList)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MediaListOrderQuery.MediaListOptions) {
          writer.name("animeList")
          AnimeList.obj().nullable().toJson(writer, customScalarAdapters, value.animeList)
          writer.name("mangaList")
          MangaList.obj().nullable().toJson(writer, customScalarAdapters, value.mangaList)
        }
    }

    /**
     * Reads one list's layout settings. customLists and sectionOrder are lists that may be null,
     * and each of their entries may be null too, so NullableStringAdapter sits inside list()
     * inside nullable().
     */
    object AnimeList: Adapter<MediaListOrderQuery.AnimeList> {
        private val responseNames: List<String> = listOf(
            "splitCompletedSectionByFormat",
            "customLists",
            "sectionOrder"
        )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MediaListOrderQuery.AnimeList {
          var splitCompletedSectionByFormat: Boolean? = null
          var customLists: List<String?>? = null
          var sectionOrder: List<String?>? = null
          while (true) {
            when(reader.selectName(responseNames)) {
              0 -> splitCompletedSectionByFormat = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
              // For example, ["Watching", null] becomes listOf("Watching", null), while a JSON
              // null for the whole field leaves customLists null.
              1 -> customLists = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
              2 -> sectionOrder = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return MediaListOrderQuery.AnimeList(splitCompletedSectionByFormat = splitCompletedSectionByFormat, customLists =
              customLists, sectionOrder = sectionOrder)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MediaListOrderQuery.AnimeList) {
          writer.name("splitCompletedSectionByFormat")
          NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.splitCompletedSectionByFormat)
          writer.name("customLists")
          NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.customLists)
          writer.name("sectionOrder")
          NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.sectionOrder)
        }
    }

    /**
     * Has the same three fields and reading steps as AnimeList, but is kept as its own adapter
     * because it builds MediaListOrderQuery.MangaList.
     */
    object MangaList: Adapter<MediaListOrderQuery.MangaList> {
        private val responseNames: List<String> = listOf(
            "splitCompletedSectionByFormat",
            "customLists",
            "sectionOrder"
        )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MediaListOrderQuery.MangaList {
          var splitCompletedSectionByFormat: Boolean? = null
          var customLists: List<String?>? = null
          var sectionOrder: List<String?>? = null
          while (true) {
            when(reader.selectName(responseNames)) {
              0 -> splitCompletedSectionByFormat = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
              1 -> customLists = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
              2 -> sectionOrder = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return MediaListOrderQuery.MangaList(splitCompletedSectionByFormat = splitCompletedSectionByFormat, customLists =
              customLists, sectionOrder = sectionOrder)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MediaListOrderQuery.MangaList) {
          // Writes the fields in the same order as AnimeList.toJson, with nulls written through
          // the nullable adapters.
          writer.name("splitCompletedSectionByFormat")
          NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.splitCompletedSectionByFormat)
          writer.name("customLists")
          NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.customLists)
          writer.name("sectionOrder")
          NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.sectionOrder)
        }
    }
}
