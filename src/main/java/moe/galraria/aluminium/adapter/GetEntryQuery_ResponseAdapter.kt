/*
 * Converts the JSON result of GetEntryQuery into GetEntryQuery model objects and writes those
 * objects back to JSON. Data is the root adapter: it reads "Media" and "Viewer" and hands each one
 * to its own nested adapter, which in turn hands off its sub-objects, down to MangaList and
 * AnimeList. Every fromJson fills local variables in a selectName loop and then builds the model,
 * throwing through missingField when a required key is absent. Every toJson writes all fields in a
 * fixed order. MediaListEntry is the one adapter that reads its object twice: once for __typename,
 * then again, after a rewind, through the fragment adapter.
 */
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
import moe.galraria.aluminium.GetEntryQuery
import moe.galraria.aluminium.fragment.EntryFragmentActualImpl_ResponseAdapter
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.type.adapter.MediaType_ResponseAdapter
import moe.galraria.aluminium.type.adapter.ScoreFormat_ResponseAdapter

/**
 * Parents reach each child adapter through obj(), which enters and leaves the JSON object around
 * the child's fields, and through nullable(), which turns a JSON null into a Kotlin null without
 * calling the child.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GetEntryQuery_ResponseAdapter {

  object Media : Adapter<GetEntryQuery.Media> {
    /**
     * selectName returns a name's position in this list, so the when branches in fromJson must
     * follow this order; inserting a name here shifts every later branch.
     */
    val mediaResponseNames: List<String> = listOf("id", "type", "title", "episodes", "chapters",
        "volumes", "coverImage", "mediaListEntry", "__typename")

    /**
     * Fields may arrive in any order and each one fills its own local. Optional fields that never
     * appear stay null, while id and __typename must appear or missingField throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEntryQuery.Media {
      var id: Int? = null
      var type: MediaType? = null
      var title: GetEntryQuery.Title? = null
      var episodes: Int? = null
      var chapters: Int? = null
      var volumes: Int? = null
      var coverImage: GetEntryQuery.CoverImage? = null
      var mediaListEntry: GetEntryQuery.MediaListEntry? = null
      var typename: String? = null

      // selectName skips names that are not in the list and returns -1 once the object has no
      // listed names left; that value takes the else branch, which ends the loop.
      while(true) {
        when (reader.selectName(mediaResponseNames)) {
          // id uses the non-null IntAdapter, so a JSON null here fails to parse instead of giving
          // null.
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = MediaType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> title = Title.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> episodes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> chapters = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> volumes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> coverImage = CoverImage.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole entry object, which lets MediaListEntry.fromJson rewind
          // and read it a second time.
          7 -> mediaListEntry = MediaListEntry.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: an object holding only "id": 5 and "__typename": "Media" yields a Media with id 5
      // and every other field null.
      return GetEntryQuery.Media(
        id = id ?: missingField(reader, "id"),
        type = type,
        title = title,
        episodes = episodes,
        chapters = chapters,
        volumes = volumes,
        coverImage = coverImage,
        mediaListEntry = mediaListEntry,
        typename = typename ?: missingField(reader, "__typename")
      )
    }

    /**
     * Writes every field, nulls included, in mediaResponseNames order; the enclosing obj() adapter
     * writes the braces, so this method writes only names and values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetEntryQuery.Media) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      MediaType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("title")
      Title.obj().nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("episodes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodes)
      writer.name("chapters")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.chapters)
      writer.name("volumes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.volumes)
      writer.name("coverImage")
      CoverImage.obj().nullable().toJson(writer, customScalarAdapters, value.coverImage)
      writer.name("mediaListEntry")
      MediaListEntry.obj(true).nullable().toJson(writer, customScalarAdapters, value.mediaListEntry)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
  }

  object Title : Adapter<GetEntryQuery.Title> {
    /**
     * Only index 0 can match, so any other key in the title object is skipped by selectName.
     */
    val titleResponseNames: List<String> = listOf("userPreferred")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEntryQuery.Title {
      var userPreferred: String? = null

      while(true) {
        when (reader.selectName(titleResponseNames)) {
          // Both an absent key and an explicit JSON null leave userPreferred null.
          0 -> userPreferred = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetEntryQuery.Title(
        userPreferred = userPreferred
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetEntryQuery.Title) {
      writer.name("userPreferred")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userPreferred)
    }
  }

  object CoverImage : Adapter<GetEntryQuery.CoverImage> {
    /**
     * Same single-name pattern as Title: only "large" is kept.
     */
    val coverImageResponseNames: List<String> = listOf("large")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEntryQuery.CoverImage {
      var large: String? = null

      while(true) {
        when (reader.selectName(coverImageResponseNames)) {
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetEntryQuery.CoverImage(
        large = large
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetEntryQuery.CoverImage) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  object MediaListEntry : Adapter<GetEntryQuery.MediaListEntry> {
    val mediaListEntryResponseNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEntryQuery.MediaListEntry {
      var typename: String? = null
      // The labelled break is needed because a plain break inside when would be ambiguous with the
      // loop here. This first pass keeps only __typename and skips every other key.
      loop@ while(true) {
        when (reader.selectName(mediaListEntryResponseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // The fragment adapter starts from the rewound beginning of the object, so the keys skipped
      // in the first pass reach it.
      val entryFragmentActual = EntryFragmentActualImpl_ResponseAdapter.EntryFragmentActual.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment has been read, so an object missing it
      // throws even if the fragment parsed.
      return GetEntryQuery.MediaListEntry(
        typename = typename ?: missingField(reader, "__typename"),
        entryFragmentActual = entryFragmentActual
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetEntryQuery.MediaListEntry) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // The fragment writes its fields with no name of its own, right after __typename, so they
      // land in the same object.
      EntryFragmentActualImpl_ResponseAdapter.EntryFragmentActual.toJson(writer, customScalarAdapters, value.entryFragmentActual)
    }
  }

  object Data : Adapter<GetEntryQuery.Data> {
    /**
     * Keys are matched exactly, with capitals. Both top-level fields are nullable, so an empty
     * data object yields Data(media = null, viewer = null).
     */
    val dataResponseNames: List<String> = listOf("Media", "Viewer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEntryQuery.Data {
      var media: GetEntryQuery.Media? = null
      var viewer: GetEntryQuery.Viewer? = null

      while(true) {
        when (reader.selectName(dataResponseNames)) {
          0 -> media = Media.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetEntryQuery.Data(
        media = media,
        viewer = viewer
      )
    }

    /**
     * Writes both keys even when null, so the output always has "Media" and "Viewer".
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetEntryQuery.Data) {
      writer.name("Media")
      Media.obj().nullable().toJson(writer, customScalarAdapters, value.media)
      writer.name("Viewer")
      Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }
  }

  object Viewer : Adapter<GetEntryQuery.Viewer> {
    /**
     * Index 0 is mediaListOptions, 1 is id and 2 is __typename, matching the branches below.
     */
    val viewerResponseNames: List<String> = listOf("mediaListOptions", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEntryQuery.Viewer {
      var mediaListOptions: GetEntryQuery.MediaListOptions? = null
      var id: Int? = null
      var typename: String? = null

      while(true) {
        when (reader.selectName(viewerResponseNames)) {
          0 -> mediaListOptions = MediaListOptions.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike MediaListOptions, id and __typename are required; a viewer object without either
      // one throws instead of returning a Viewer.
      return GetEntryQuery.Viewer(
        mediaListOptions = mediaListOptions,
        id = id ?: missingField(reader, "id"),
        typename = typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetEntryQuery.Viewer) {
      writer.name("mediaListOptions")
      MediaListOptions.obj().nullable().toJson(writer, customScalarAdapters, value.mediaListOptions)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
  }

  object MediaListOptions : Adapter<GetEntryQuery.MediaListOptions> {
    /**
     * The score format goes through the generated ScoreFormat enum adapter, wrapped in nullable()
     * so a null value stays null.
     */
    val mediaListOptionsResponseNames: List<String> = listOf("scoreFormat", "mangaList", "animeList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEntryQuery.MediaListOptions {
      var scoreFormat: ScoreFormat? = null
      var mangaList: GetEntryQuery.MangaList? = null
      var animeList: GetEntryQuery.AnimeList? = null

      while(true) {
        when (reader.selectName(mediaListOptionsResponseNames)) {
          0 -> scoreFormat = ScoreFormat_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> mangaList = MangaList.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> animeList = AnimeList.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetEntryQuery.MediaListOptions(
        scoreFormat = scoreFormat,
        mangaList = mangaList,
        animeList = animeList
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetEntryQuery.MediaListOptions) {
      writer.name("scoreFormat")
      ScoreFormat_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.scoreFormat)
      writer.name("mangaList")
      MangaList.obj().nullable().toJson(writer, customScalarAdapters, value.mangaList)
      writer.name("animeList")
      AnimeList.obj().nullable().toJson(writer, customScalarAdapters, value.animeList)
    }
  }

  object MangaList : Adapter<GetEntryQuery.MangaList> {
    /**
     * MangaList and AnimeList hold the same four fields, but in different orders, so index 0 means
     * advancedScoringEnabled here and customLists in AnimeList. Copying branches between the two
     * adapters would put values into the wrong fields.
     */
    val mangaListResponseNames: List<String> = listOf("advancedScoringEnabled", "advancedScoring",
        "customLists", "sectionOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEntryQuery.MangaList {
      var advancedScoringEnabled: Boolean? = null
      var advancedScoring: List<String?>? = null
      var customLists: List<String?>? = null
      var sectionOrder: List<String?>? = null

      while(true) {
        when (reader.selectName(mangaListResponseNames)) {
          0 -> advancedScoringEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // list().nullable() allows a null list and null items, which matches List<String?>?.
          // Example: ["Story", null] reads as listOf("Story", null), and a JSON null reads as
          // null.
          1 -> advancedScoring = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> customLists = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          3 -> sectionOrder = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is optional, so an empty object yields a MangaList with four nulls.
      return GetEntryQuery.MangaList(
        advancedScoringEnabled = advancedScoringEnabled,
        advancedScoring = advancedScoring,
        customLists = customLists,
        sectionOrder = sectionOrder
      )
    }

    /**
     * Output follows mangaListResponseNames order, so advancedScoringEnabled comes first.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetEntryQuery.MangaList) {
      writer.name("advancedScoringEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.advancedScoringEnabled)
      writer.name("advancedScoring")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.advancedScoring)
      writer.name("customLists")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.customLists)
      writer.name("sectionOrder")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.sectionOrder)
    }
  }

  object AnimeList : Adapter<GetEntryQuery.AnimeList> {
    /**
     * This order, not MangaList's, decides what each branch index means here.
     */
    val animeListResponseNames: List<String> = listOf("customLists", "advancedScoring",
        "advancedScoringEnabled", "sectionOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEntryQuery.AnimeList {
      var customLists: List<String?>? = null
      var advancedScoring: List<String?>? = null
      var advancedScoringEnabled: Boolean? = null
      var sectionOrder: List<String?>? = null

      while(true) {
        when (reader.selectName(animeListResponseNames)) {
          // Index 0 is customLists in this adapter, and index 2 is the Boolean
          // advancedScoringEnabled.
          0 -> customLists = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          1 -> advancedScoring = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> advancedScoringEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> sectionOrder = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetEntryQuery.AnimeList(
        customLists = customLists,
        advancedScoring = advancedScoring,
        advancedScoringEnabled = advancedScoringEnabled,
        sectionOrder = sectionOrder
      )
    }

    /**
     * Output follows animeListResponseNames order, so a MangaList and an AnimeList with equal
     * values serialize their keys in different sequences.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetEntryQuery.AnimeList) {
      writer.name("customLists")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.customLists)
      writer.name("advancedScoring")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.advancedScoring)
      writer.name("advancedScoringEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.advancedScoringEnabled)
      writer.name("sectionOrder")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.sectionOrder)
    }
  }
}
