/*
 * Converts the JSON of a media query response into the GetMediaQuery model objects and writes
 * those objects back out as JSON. Each adapter object holds a RESPONSE_NAMES list. Its fromJson
 * loops over the object's fields, storing each recognised value in a local, then builds the model
 * and raises missingField for any required value that never arrived. Its toJson writes every name
 * followed by its value, in list order. Nested objects, lists and nullable values are handled by
 * wrapping other adapters with obj, list and nullable, so the only state shared during a read is
 * the reader's position.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetMediaQuery
import moe.galraria.aluminium.fragment.EntryFragmentActualImpl_ResponseAdapter
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaSeason
import moe.galraria.aluminium.type.MediaSource
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.adapter.MediaFormat_ResponseAdapter
import moe.galraria.aluminium.type.adapter.MediaListStatus_ResponseAdapter
import moe.galraria.aluminium.type.adapter.MediaSeason_ResponseAdapter
import moe.galraria.aluminium.type.adapter.MediaSource_ResponseAdapter
import moe.galraria.aluminium.type.adapter.MediaStatus_ResponseAdapter
import moe.galraria.aluminium.type.adapter.MediaType_ResponseAdapter

/**
 * Groups the adapters for the query's response types, so callers reach them as
 * GetMediaQuery_ResponseAdapter.Media and so on.
 */
public object GetMediaQuery_ResponseAdapter {
  /**
   * Reads and writes one media record with 37 fields. Only id, isFavourite and __typename are
   * required; every other field may be absent or null.
   */
  public object Media : Adapter<GetMediaQuery.Media> {
    /**
     * Each position in this list must match the when branch with the same number in fromJson.
     * Inserting or reordering a name without renumbering the branches would store values in the
     * wrong locals.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "coverImage", "bannerImage",
        "startDate", "endDate", "description", "season", "seasonYear", "type", "format", "status",
        "episodes", "duration", "chapters", "volumes", "genres", "synonyms", "source", "isAdult",
        "meanScore", "averageScore", "popularity", "favourites", "hashtag", "countryOfOrigin",
        "isFavourite", "nextAiringEpisode", "relations", "characters", "staff", "studios",
        "recommendations", "mediaListEntry", "externalLinks", "tags", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMediaQuery.Media {
      // Every local starts as null, which lets the builder below tell a field that never appeared
      // apart from one that was read.
      var id: Int? = null
      var title: GetMediaQuery.Title? = null
      var coverImage: GetMediaQuery.CoverImage? = null
      var bannerImage: String? = null
      var startDate: GetMediaQuery.StartDate? = null
      var endDate: GetMediaQuery.EndDate? = null
      var description: String? = null
      var season: MediaSeason? = null
      var seasonYear: Int? = null
      var type: MediaType? = null
      var format: MediaFormat? = null
      var status: MediaStatus? = null
      var episodes: Int? = null
      var duration: Int? = null
      var chapters: Int? = null
      var volumes: Int? = null
      var genres: List<String?>? = null
      var synonyms: List<String?>? = null
      var source: MediaSource? = null
      var isAdult: Boolean? = null
      var meanScore: Int? = null
      var averageScore: Int? = null
      var popularity: Int? = null
      var favourites: Int? = null
      var hashtag: String? = null
      var countryOfOrigin: Any? = null
      var isFavourite: Boolean? = null
      var nextAiringEpisode: GetMediaQuery.NextAiringEpisode? = null
      var relations: GetMediaQuery.Relations? = null
      var characters: GetMediaQuery.Characters? = null
      var staff: GetMediaQuery.Staff? = null
      var studios: GetMediaQuery.Studios? = null
      var recommendations: GetMediaQuery.Recommendations? = null
      var mediaListEntry: GetMediaQuery.MediaListEntry1? = null
      var externalLinks: List<GetMediaQuery.ExternalLink?>? = null
      var tags: List<GetMediaQuery.Tag?>? = null
      var __typename: String? = null

      // Reads fields in whatever order the JSON gives them. Names not in RESPONSE_NAMES, and the
      // end of the object, make selectName return something other than 0 to 36, which ends the
      // loop through the else branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter has no null handling, so id must be a JSON number here.
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(false) opens and closes the nested JSON object around the inner adapter without
          // buffering it. nullable() turns a JSON null into a null title instead of handing it to
          // obj.
          1 -> title = GetMediaQuery_ResponseAdapter_Title.obj(false).nullable().fromJson(reader, customScalarAdapters)
          2 -> coverImage = CoverImage.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> bannerImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> startDate = GetMediaQuery_ResponseAdapter_StartDate.obj(false).nullable().fromJson(reader, customScalarAdapters)
          5 -> endDate = EndDate.obj(false).nullable().fromJson(reader, customScalarAdapters)
          6 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> season = MediaSeason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          8 -> seasonYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> type = MediaType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          10 -> format = MediaFormat_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          11 -> status = MediaStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          12 -> episodes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          13 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          14 -> chapters = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          15 -> volumes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Gives a nullable list whose items may also be null. For example, "genres": ["Drama",
          // null] yields a list of two entries, the second null, while "genres": null yields null.
          16 -> genres = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          17 -> synonyms = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          18 -> source = MediaSource_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          19 -> isAdult = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          20 -> meanScore = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          21 -> averageScore = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          22 -> popularity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          23 -> favourites = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          24 -> hashtag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter keeps whatever JSON value arrives (string, number, boolean, map or
          // list) as a plain Kotlin value, so consumers must check its runtime type.
          25 -> countryOfOrigin = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // Unlike isAdult, this uses the non-null BooleanAdapter, so the response must carry a
          // real boolean. If the field is absent altogether, the missingField check below fails
          // instead.
          26 -> isFavourite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole nested object before reading it. This is what lets an
          // inner adapter rewind the reader and read the same object twice.
          27 -> nextAiringEpisode = `GetMediaQuery_ResponseAdapter$NextAiringEpisode`.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          28 -> relations = GetMediaQuery_ResponseAdapter_Relations.obj(false).nullable().fromJson(reader, customScalarAdapters)
          29 -> characters = Characters.obj(false).nullable().fromJson(reader, customScalarAdapters)
          30 -> staff = GetMediaQuery_ResponseAdapter_Staff.obj(false).nullable().fromJson(reader, customScalarAdapters)
          31 -> studios = GetMediaQuery_ResponseAdapter_Studios.obj(false).nullable().fromJson(reader, customScalarAdapters)
          32 -> recommendations = GetMediaQuery_ResponseAdapter_Recommendations.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          33 -> mediaListEntry = MediaListEntry1.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          // Wrapping goes from the inside out: obj reads one link object, the first nullable
          // allows a null item, list reads the array and the outer nullable allows the whole array
          // to be null. So [null, {...}] gives a list of two entries, the first null.
          34 -> externalLinks = ExternalLink.obj(false).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // Same layering as externalLinks, except that each tag object is buffered with
          // obj(true).
          35 -> tags = GetMediaQuery_ResponseAdapter_Tag.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // The type name is required, and StringAdapter rejects a JSON null here.
          36 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Called only after the loop ends. missingField raises an error naming the first required
      // field still null, checked in the order id, isFavourite, __typename. For example, a
      // response without "isFavourite" fails here even when every optional field is present.
      return GetMediaQuery.Media(
        id = id ?: missingField(reader, "id"),
        title = title,
        coverImage = coverImage,
        bannerImage = bannerImage,
        startDate = startDate,
        endDate = endDate,
        description = description,
        season = season,
        seasonYear = seasonYear,
        type = type,
        format = format,
        status = status,
        episodes = episodes,
        duration = duration,
        chapters = chapters,
        volumes = volumes,
        genres = genres,
        synonyms = synonyms,
        source = source,
        isAdult = isAdult,
        meanScore = meanScore,
        averageScore = averageScore,
        popularity = popularity,
        favourites = favourites,
        hashtag = hashtag,
        countryOfOrigin = countryOfOrigin,
        isFavourite = isFavourite ?: missingField(reader, "isFavourite"),
        nextAiringEpisode = nextAiringEpisode,
        relations = relations,
        characters = characters,
        staff = staff,
        studios = studios,
        recommendations = recommendations,
        mediaListEntry = mediaListEntry,
        externalLinks = externalLinks,
        tags = tags,
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    /**
     * Writes only name and value pairs. Opening and closing the surrounding JSON object is left to
     * the caller, for example an obj wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMediaQuery.Media
    ) {
      // Fields are written in RESPONSE_NAMES order. Null optional values are written as explicit
      // JSON nulls rather than skipped, so the output always has all 37 names.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      GetMediaQuery_ResponseAdapter_Title.obj(false).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("coverImage")
      CoverImage.obj(false).nullable().toJson(writer, customScalarAdapters, value.coverImage)
      writer.name("bannerImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImage)
      writer.name("startDate")
      GetMediaQuery_ResponseAdapter_StartDate.obj(false).nullable().toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      EndDate.obj(false).nullable().toJson(writer, customScalarAdapters, value.endDate)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("season")
      MediaSeason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.season)
      writer.name("seasonYear")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.seasonYear)
      writer.name("type")
      MediaType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("format")
      MediaFormat_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.format)
      writer.name("status")
      MediaStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("episodes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodes)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("chapters")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.chapters)
      writer.name("volumes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.volumes)
      writer.name("genres")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.genres)
      writer.name("synonyms")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.synonyms)
      writer.name("source")
      MediaSource_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.source)
      writer.name("isAdult")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAdult)
      writer.name("meanScore")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.meanScore)
      writer.name("averageScore")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.averageScore)
      writer.name("popularity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.popularity)
      writer.name("favourites")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.favourites)
      writer.name("hashtag")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.hashtag)
      writer.name("countryOfOrigin")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.countryOfOrigin)
      writer.name("isFavourite")
      // value.isFavourite is non-null in the model, so BooleanAdapter always writes true or false.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFavourite)
      writer.name("nextAiringEpisode")
      // Uses the same buffered wrapper as fromJson so that writing mirrors reading.
      `GetMediaQuery_ResponseAdapter$NextAiringEpisode`.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.nextAiringEpisode)
      writer.name("relations")
      GetMediaQuery_ResponseAdapter_Relations.obj(false).nullable().toJson(writer, customScalarAdapters, value.relations)
      writer.name("characters")
      Characters.obj(false).nullable().toJson(writer, customScalarAdapters, value.characters)
      writer.name("staff")
      GetMediaQuery_ResponseAdapter_Staff.obj(false).nullable().toJson(writer, customScalarAdapters, value.staff)
      writer.name("studios")
      GetMediaQuery_ResponseAdapter_Studios.obj(false).nullable().toJson(writer, customScalarAdapters, value.studios)
      writer.name("recommendations")
      GetMediaQuery_ResponseAdapter_Recommendations.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.recommendations)
      writer.name("mediaListEntry")
      MediaListEntry1.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.mediaListEntry)
      writer.name("externalLinks")
      // Writes null for a null list, and null for each null item inside a non-null list.
      ExternalLink.obj(false).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.externalLinks)
      writer.name("tags")
      GetMediaQuery_ResponseAdapter_Tag.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.tags)
      // __typename comes last, matching its position in RESPONSE_NAMES.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads an entry whose own field is only __typename. The rest of its content comes from the
   * EntryFragmentActual fragment adapter, which reads the same JSON object a second time.
   */
  public object MediaListEntry : Adapter<GetMediaQuery.MediaListEntry> {
    /**
     * Only __typename is picked out in the first pass. Every other name is passed over here and
     * left to the fragment adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMediaQuery.MediaListEntry {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // The fragment result is stored alongside __typename. A maintainer changing this must keep
      // the rewind before it, because the first pass has already consumed the object's fields. The
      // reader passed in therefore has to support rewinding.
      val entryFragmentActual = EntryFragmentActualImpl_ResponseAdapter.EntryFragmentActual.fromJson(reader, customScalarAdapters)

      // __typename is checked after the fragment has been read, so a failure inside the fragment
      // surfaces before a missing type name would.
      return GetMediaQuery.MediaListEntry(
        __typename = __typename ?: missingField(reader, "__typename"),
        entryFragmentActual = entryFragmentActual
      )
    }

    /**
     * Like Media.toJson, this writes no object braces of its own.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMediaQuery.MediaListEntry
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename, giving
      // one flat object rather than a nested one.
      EntryFragmentActualImpl_ResponseAdapter.EntryFragmentActual.toJson(writer, customScalarAdapters, value.entryFragmentActual)
    }
  }

  /**
   * Reads the entry attached to a media record, with required id and mediaId and optional status,
   * score, progress counts and privacy flag.
   */
  public object MediaListEntry1 : Adapter<GetMediaQuery.MediaListEntry1> {
    /**
     * The JSON name "private" at index 6 is stored in the Kotlin property isPrivate.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "mediaId", "status", "score",
        "progressVolumes", "progress", "private")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMediaQuery.MediaListEntry1 {
      var id: Int? = null
      var mediaId: Int? = null
      var status: MediaListStatus? = null
      var score: Double? = null
      var progressVolumes: Int? = null
      var progress: Int? = null
      var isPrivate: Boolean? = null

      // For {"id":5,"mediaId":9,"private":true}, selectName yields 0, 1 and 6 and then ends the
      // loop. That sets id=5, mediaId=9 and isPrivate=true, leaving status, score, progressVolumes
      // and progress null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> mediaId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> status =
              MediaListStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // score is read as a Double, so both 7 and 7.5 in the JSON are accepted.
          3 -> score = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> progressVolumes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> progress = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> isPrivate = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is checked before mediaId, so a response missing both reports "id".
      return GetMediaQuery.MediaListEntry1(
        id = id ?: missingField(reader, "id"),
        mediaId = mediaId ?: missingField(reader, "mediaId"),
        status = status,
        score = score,
        progressVolumes = progressVolumes,
        progress = progress,
        isPrivate = isPrivate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMediaQuery.MediaListEntry1
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("mediaId")
      IntAdapter.toJson(writer, customScalarAdapters, value.mediaId)
      writer.name("status")
      MediaListStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("score")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name("progressVolumes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.progressVolumes)
      writer.name("progress")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.progress)
      // The model property isPrivate is written under the JSON name "private", so reading the
      // output back restores the same value.
      writer.name("private")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPrivate)
    }
  }

  /**
   * Reads and writes a title object that has only the optional userPreferred string. A JSON object
   * with no recognised fields still yields a Title1 whose userPreferred is null.
   */
  object Title1 : Adapter<GetMediaQuery.Title1> {
    val RESPONSE_NAMES: List<String> = listOf("userPreferred")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaQuery.Title1 {
      var userPreferred: String? = null
      
      // The labelled break exits the while loop the same way the plain break does in the other
      // adapters.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userPreferred = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Nothing here is required, so no missingField check is made.
      return GetMediaQuery.Title1(
        userPreferred = userPreferred
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMediaQuery.Title1
    ) {
      // Writes an explicit JSON null when userPreferred is null, so the name is always present in
      // the output.
      writer.name("userPreferred")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userPreferred)
    }
  }
}
