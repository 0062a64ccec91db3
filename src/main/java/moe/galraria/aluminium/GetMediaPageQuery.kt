/*
 * Describes one paged media search for the Apollo Kotlin client. The query object holds 46
 * optional variables, the GraphQL text they feed, and the data classes the response is read into.
 * A caller builds the query with named Optional arguments. serializeVariables then writes only the
 * Present ones, as JSON keys that must match the $ names declared in document(). The response
 * travels the other way through adapter(), which fills Data, then Page, then a list of Medium,
 * each carrying nested fragment objects. The variables never change after construction, and equals
 * and hashCode compare and hash exactly that set.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import moe.galraria.aluminium.adapter.GetMediaPageQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.EntryFragmentActual
import moe.galraria.aluminium.fragment.MediaView
import moe.galraria.aluminium.selections.GetMediaPageQuerySelections
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaSeason
import moe.galraria.aluminium.type.MediaSort
import moe.galraria.aluminium.type.MediaSource
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.adapter.MediaFormat_ResponseAdapter
import moe.galraria.aluminium.type.adapter.MediaSeason_ResponseAdapter
import moe.galraria.aluminium.type.adapter.MediaSort_ResponseAdapter
import moe.galraria.aluminium.type.adapter.MediaSource_ResponseAdapter
import moe.galraria.aluminium.type.adapter.MediaStatus_ResponseAdapter
import moe.galraria.aluminium.type.adapter.MediaType_ResponseAdapter

/**
 * Every parameter defaults to Optional.Absent, so callers pass only the variables they need, by
 * name. For example, GetMediaPageQuery(page = Optional.present(2), search = Optional.present("x"))
 * later serializes to {"page":2,"search":"x"}, and GetMediaPageQuery() sends no variables at all.
 * The parameters are plain constructor arguments; each one is copied into the same-named read-only
 * property below.
 */
class GetMediaPageQuery(
    page: com.apollographql.apollo.api.Optional<Int?> = com.apollographql.apollo.api.Optional.Absent, 
    type: com.apollographql.apollo.api.Optional<MediaType?> = com.apollographql.apollo.api.Optional.Absent, 
    search: com.apollographql.apollo.api.Optional<String?> = com.apollographql.apollo.api.Optional.Absent, 
    genre_in: com.apollographql.apollo.api.Optional<List<String?>?> = com.apollographql.apollo.api.Optional.Absent, 
    genre_notIn: com.apollographql.apollo.api.Optional<List<String?>?> = com.apollographql.apollo.api.Optional.Absent, 
    tag_in: com.apollographql.apollo.api.Optional<List<String?>?> = com.apollographql.apollo.api.Optional.Absent, 
    tag_notIn: com.apollographql.apollo.api.Optional<List<String?>?> = com.apollographql.apollo.api.Optional.Absent, 
    status_in: com.apollographql.apollo.api.Optional<List<MediaStatus?>?> = com.apollographql.apollo.api.Optional.Absent, 
    status_notIn: com.apollographql.apollo.api.Optional<List<MediaStatus?>?> = com.apollographql.apollo.api.Optional.Absent, 
    format_in: com.apollographql.apollo.api.Optional<List<MediaFormat?>?> = com.apollographql.apollo.api.Optional.Absent, 
    format_notIn: com.apollographql.apollo.api.Optional<List<MediaFormat?>?> = com.apollographql.apollo.api.Optional.Absent, 
    season: com.apollographql.apollo.api.Optional<MediaSeason?> = com.apollographql.apollo.api.Optional.Absent, 
    seasonYear: com.apollographql.apollo.api.Optional<Int?> = com.apollographql.apollo.api.Optional.Absent, 
    startDate: com.apollographql.apollo.api.Optional<Any?> = com.apollographql.apollo.api.Optional.Absent, 
    startDate_greater: com.apollographql.apollo.api.Optional<Any?> = com.apollographql.apollo.api.Optional.Absent, 
    startDate_lesser: com.apollographql.apollo.api.Optional<Any?> = com.apollographql.apollo.api.Optional.Absent, 
    endDate: com.apollographql.apollo.api.Optional<Any?> = com.apollographql.apollo.api.Optional.Absent, 
    endDate_greater: com.apollographql.apollo.api.Optional<Any?> = com.apollographql.apollo.api.Optional.Absent, 
    endDate_lesser: com.apollographql.apollo.api.Optional<Any?> = com.apollographql.apollo.api.Optional.Absent, 
    episodes: com.apollographql.apollo.api.Optional<Int?> = com.apollographql.apollo.api.Optional.Absent, 
    episodesGreater: com.apollographql.apollo.api.Optional<Int?> = com.apollographql.apollo.api.Optional.Absent, 
    episodesLesser: com.apollographql.apollo.api.Optional<Int?> = com.apollographql.apollo.api.Optional.Absent, 
    duration: com.apollographql.apollo.api.Optional<Int?> = com.apollographql.apollo.api.Optional.Absent, 
    durationGreater: com.apollographql.apollo.api.Optional<Int?> = com.apollographql.apollo.api.Optional.Absent, 
    durationLesser: com.apollographql.apollo.api.Optional<Int?> = com.apollographql.apollo.api.Optional.Absent, 
    chapters: com.apollographql.apollo.api.Optional<Int?> = com.apollographql.apollo.api.Optional.Absent, 
    chaptersGreater: com.apollographql.apollo.api.Optional<Int?> = com.apollographql.apollo.api.Optional.Absent, 
    chaptersLesser: com.apollographql.apollo.api.Optional<Int?> = com.apollographql.apollo.api.Optional.Absent, 
    volumes: com.apollographql.apollo.api.Optional<Int?> = com.apollographql.apollo.api.Optional.Absent, 
    volumesGreater: com.apollographql.apollo.api.Optional<Int?> = com.apollographql.apollo.api.Optional.Absent, 
    volumesLesser: com.apollographql.apollo.api.Optional<Int?> = com.apollographql.apollo.api.Optional.Absent, 
    score: com.apollographql.apollo.api.Optional<Int?> = com.apollographql.apollo.api.Optional.Absent, 
    scoreGreater: com.apollographql.apollo.api.Optional<Int?> = com.apollographql.apollo.api.Optional.Absent, 
    scoreLesser: com.apollographql.apollo.api.Optional<Int?> = com.apollographql.apollo.api.Optional.Absent, 
    popularity: com.apollographql.apollo.api.Optional<Int?> = com.apollographql.apollo.api.Optional.Absent, 
    popularityGreater: com.apollographql.apollo.api.Optional<Int?> = com.apollographql.apollo.api.Optional.Absent, 
    popularityLesser: com.apollographql.apollo.api.Optional<Int?> = com.apollographql.apollo.api.Optional.Absent, 
    country: com.apollographql.apollo.api.Optional<Any?> = com.apollographql.apollo.api.Optional.Absent, 
    source: com.apollographql.apollo.api.Optional<MediaSource?> = com.apollographql.apollo.api.Optional.Absent, 
    source_in: com.apollographql.apollo.api.Optional<List<MediaSource?>?> = com.apollographql.apollo.api.Optional.Absent, 
    isLicensed: com.apollographql.apollo.api.Optional<Boolean?> = com.apollographql.apollo.api.Optional.Absent, 
    licensedBy_in: com.apollographql.apollo.api.Optional<List<String?>?> = com.apollographql.apollo.api.Optional.Absent, 
    isAdult: com.apollographql.apollo.api.Optional<Boolean?> = com.apollographql.apollo.api.Optional.Absent, 
    onList: com.apollographql.apollo.api.Optional<Boolean?> = com.apollographql.apollo.api.Optional.Absent, 
    minTagRank: com.apollographql.apollo.api.Optional<Int?> = com.apollographql.apollo.api.Optional.Absent, 
    sort: com.apollographql.apollo.api.Optional<List<MediaSort?>?> = com.apollographql.apollo.api.Optional.Absent
) : com.apollographql.apollo.api.Query<GetMediaPageQuery.Data> {
    // Only this variable feeds the outer Page(page:) field in document(); every other variable is
    // passed to the nested media(...) field.
    public val page: Optional<Int?> = page
    public val type: Optional<MediaType?> = type
    public val search: Optional<String?> = search
    // The in/notIn pairs travel as separate variables; document() maps $genre_notIn to the server
    // argument genre_not_in, and the tag, status and format pairs follow the same pattern.
    public val genre_in: Optional<List<String?>?> = genre_in
    public val genre_notIn: Optional<List<String?>?> = genre_notIn
    public val tag_in: Optional<List<String?>?> = tag_in
    public val tag_notIn: Optional<List<String?>?> = tag_notIn
    public val status_in: Optional<List<MediaStatus?>?> = status_in
    public val status_notIn: Optional<List<MediaStatus?>?> = status_notIn
    public val format_in: Optional<List<MediaFormat?>?> = format_in
    public val format_notIn: Optional<List<MediaFormat?>?> = format_notIn
    public val season: Optional<MediaSeason?> = season
    public val seasonYear: Optional<Int?> = seasonYear
    // The six date variables are typed Any? because document() declares them as the custom scalar
    // FuzzyDateInt. serializeVariables writes them with NullableAnyAdapter, so the caller decides
    // the runtime value that gets written.
    public val startDate: Optional<Any?> = startDate
    public val startDate_greater: Optional<Any?> = startDate_greater
    public val startDate_lesser: Optional<Any?> = startDate_lesser
    public val endDate: Optional<Any?> = endDate
    public val endDate_greater: Optional<Any?> = endDate_greater
    public val endDate_lesser: Optional<Any?> = endDate_lesser
    public val episodes: Optional<Int?> = episodes
    public val episodesGreater: Optional<Int?> = episodesGreater
    public val episodesLesser: Optional<Int?> = episodesLesser
    public val duration: Optional<Int?> = duration
    public val durationGreater: Optional<Int?> = durationGreater
    public val durationLesser: Optional<Int?> = durationLesser
    public val chapters: Optional<Int?> = chapters
    public val chaptersGreater: Optional<Int?> = chaptersGreater
    public val chaptersLesser: Optional<Int?> = chaptersLesser
    public val volumes: Optional<Int?> = volumes
    public val volumesGreater: Optional<Int?> = volumesGreater
    public val volumesLesser: Optional<Int?> = volumesLesser
    // The score trio reaches the server as averageScore, averageScore_greater and
    // averageScore_lesser; only the $ variable names in document() use the shorter form.
    public val score: Optional<Int?> = score
    public val scoreGreater: Optional<Int?> = scoreGreater
    public val scoreLesser: Optional<Int?> = scoreLesser
    public val popularity: Optional<Int?> = popularity
    public val popularityGreater: Optional<Int?> = popularityGreater
    public val popularityLesser: Optional<Int?> = popularityLesser
    // Declared in document() as the custom scalar CountryCode and passed to the countryOfOrigin
    // argument, so it is also typed Any?.
    public val country: Optional<Any?> = country
    public val source: Optional<MediaSource?> = source
    public val source_in: Optional<List<MediaSource?>?> = source_in
    public val isLicensed: Optional<Boolean?> = isLicensed
    public val licensedBy_in: Optional<List<String?>?> = licensedBy_in
    public val isAdult: Optional<Boolean?> = isAdult
    public val onList: Optional<Boolean?> = onList
    // Sent as $minTagRank, which document() passes to the media argument minimumTagRank.
    public val minTagRank: Optional<Int?> = minTagRank
    // A list, so several sort keys can be sent at once; the list itself and each element may be
    // null, matching the [MediaSort] declaration in document().
    public val sort: Optional<List<MediaSort?>?> = sort
    // A fixed literal that does not depend on any variable, so every instance of this query
    // reports the same id. It is not computed from document(), so editing the query text does not
    // change it by itself.
    override fun id(): String = "e159098fc5e0b55f78ceafc9ba8f3e1c00e26e0c9a568dfbdf74c940a88b7b1a"

    // Matches the operation name that follows the query keyword in document().
    override fun name(): String = "GetMediaPage"

    // The dollar signs are escaped as \$ so Kotlin writes them literally instead of treating them
    // as string templates. The text declares one $ variable per property, then selects Page with
    // pageInfo and media, and appends four fragment definitions: PageInfo, NextAiringEpisode,
    // MediaView and EntryFragmentActual. Fields from those fragments surface in the nested
    // fragment properties of the data classes below, not in Medium or PageInfo directly.
    override fun document(): String = "query GetMediaPage(\$page: Int, \$type: MediaType, \$search: String, \$genre_in: [String], \$genre_notIn: [String], \$tag_in: [String], \$tag_notIn: [String], \$status_in: [MediaStatus], \$status_notIn: [MediaStatus], \$format_in: [MediaFormat], \$format_notIn: [MediaFormat], \$season: MediaSeason, \$seasonYear: Int, \$startDate: FuzzyDateInt, \$startDate_greater: FuzzyDateInt, \$startDate_lesser: FuzzyDateInt, \$endDate: FuzzyDateInt, \$endDate_greater: FuzzyDateInt, \$endDate_lesser: FuzzyDateInt, \$episodes: Int, \$episodesGreater: Int, \$episodesLesser: Int, \$duration: Int, \$durationGreater: Int, \$durationLesser: Int, \$chapters: Int, \$chaptersGreater: Int, \$chaptersLesser: Int, \$volumes: Int, \$volumesGreater: Int, \$volumesLesser: Int, \$score: Int, \$scoreGreater: Int, \$scoreLesser: Int, \$popularity: Int, \$popularityGreater: Int, \$popularityLesser: Int, \$country: CountryCode, \$source: MediaSource, \$source_in: [MediaSource], \$isLicensed: Boolean, \$licensedBy_in: [String], \$isAdult: Boolean, \$onList: Boolean, \$minTagRank: Int, \$sort: [MediaSort]) { Page(page: \$page) { pageInfo { __typename currentPage hasNextPage ...PageInfo } media(type: \$type, search: \$search, genre_in: \$genre_in, genre_not_in: \$genre_notIn, tag_in: \$tag_in, tag_not_in: \$tag_notIn, status_in: \$status_in, status_not_in: \$status_notIn, format_in: \$format_in, format_not_in: \$format_notIn, season: \$season, seasonYear: \$seasonYear, startDate: \$startDate, startDate_greater: \$startDate_greater, startDate_lesser: \$startDate_lesser, endDate: \$endDate, endDate_greater: \$endDate_greater, endDate_lesser: \$endDate_lesser, minimumTagRank: \$minTagRank, episodes: \$episodes, episodes_greater: \$episodesGreater, episodes_lesser: \$episodesLesser, duration: \$duration, duration_greater: \$durationGreater, duration_lesser: \$durationLesser, chapters: \$chapters, chapters_greater: \$chaptersGreater, chapters_lesser: \$chaptersLesser, volumes: \$volumes, volumes_greater: \$volumesGreater, volumes_lesser: \$volumesLesser, averageScore: \$score, averageScore_greater: \$scoreGreater, averageScore_lesser: \$scoreLesser, popularity: \$popularity, popularity_greater: \$popularityGreater, popularity_lesser: \$popularityLesser, countryOfOrigin: \$country, source: \$source, source_in: \$source_in, isLicensed: \$isLicensed, licensedBy_in: \$licensedBy_in, isAdult: \$isAdult, onList: \$onList, sort: \$sort) { __typename description duration season endDate { year } studios(isMain: true) { nodes { name } } nextAiringEpisode { __typename ...NextAiringEpisode } ...MediaView mediaListEntry { __typename ...EntryFragmentActual } id } } }  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }  fragment NextAiringEpisode on AiringSchedule { airingAt timeUntilAiring episode }  fragment MediaView on Media { id type title { userPreferred english romaji native } coverImage { large } episodes chapters volumes format status(version: 2) genres countryOfOrigin seasonYear averageScore popularity startDate { year month day } isAdult bannerImage __typename }  fragment EntryFragmentActual on MediaList { id status progress progressVolumes score advancedScores startedAt { year month day } completedAt { year month day } repeat notes customLists hiddenFromStatusLists private createdAt updatedAt mediaId }"

    // Writes name/value pairs into a JSON object that the caller has already opened; this method
    // never opens or closes one. The checks run in constructor order, so the output key order is
    // fixed. An Absent variable emits no key. A Present(null) emits the key with a JSON null,
    // which the server can tell apart from an omitted variable.
    override fun serializeVariables(writer: com.apollographql.apollo.api.json.JsonWriter,
            customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, withDefaultValues: Boolean) {
        // The smart cast to Present lets present() unwrap the Optional before NullableIntAdapter
        // writes the Int or null.
        if (page is com.apollographql.apollo.api.Optional.Present) {
            writer.name("page")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, page)
        }
        // Enum variables go through their type's response adapter; nullable() lets Present(null)
        // be written as null instead of failing.
        if (type is com.apollographql.apollo.api.Optional.Present) {
            writer.name("type")
            MediaType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, type)
        }
        if (search is com.apollographql.apollo.api.Optional.Present) {
            writer.name("search")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, search)
        }
        // For string lists, NullableStringAdapter already accepts null elements, so only the outer
        // nullable() is needed for a null list. For example, Optional.present(listOf("Action",
        // null)) writes "genre_in": ["Action", null], and Optional.present(null) writes
        // "genre_in": null.
        if (genre_in is com.apollographql.apollo.api.Optional.Present) {
            writer.name("genre_in")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, genre_in)
        }
        if (genre_notIn is com.apollographql.apollo.api.Optional.Present) {
            // The key is the $ variable name genre_notIn, not the server argument genre_not_in;
            // keys here must stay in step with the declarations in document().
            writer.name("genre_notIn")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, genre_notIn)
        }
        if (tag_in is com.apollographql.apollo.api.Optional.Present) {
            writer.name("tag_in")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, tag_in)
        }
        if (tag_notIn is com.apollographql.apollo.api.Optional.Present) {
            writer.name("tag_notIn")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, tag_notIn)
        }
        // Enum lists need two nullable() wrappers. The inner one admits null elements of
        // List<MediaStatus?>, and the outer one admits a null list.
        if (status_in is com.apollographql.apollo.api.Optional.Present) {
            writer.name("status_in")
            MediaStatus_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, status_in)
        }
        if (status_notIn is com.apollographql.apollo.api.Optional.Present) {
            writer.name("status_notIn")
            MediaStatus_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, status_notIn)
        }
        if (format_in is com.apollographql.apollo.api.Optional.Present) {
            writer.name("format_in")
            MediaFormat_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, format_in)
        }
        if (format_notIn is com.apollographql.apollo.api.Optional.Present) {
            writer.name("format_notIn")
            MediaFormat_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, format_notIn)
        }
        if (season is com.apollographql.apollo.api.Optional.Present) {
            writer.name("season")
            MediaSeason_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, season)
        }
        if (seasonYear is com.apollographql.apollo.api.Optional.Present) {
            writer.name("seasonYear")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, seasonYear)
        }
        // NullableAnyAdapter writes whatever value the caller stored, so its runtime type decides
        // how the FuzzyDateInt appears in the JSON.
        if (startDate is com.apollographql.apollo.api.Optional.Present) {
            writer.name("startDate")
            NullableAnyAdapter.present().toJson(writer, customScalarAdapters, startDate)
        }
        if (startDate_greater is com.apollographql.apollo.api.Optional.Present) {
            writer.name("startDate_greater")
            NullableAnyAdapter.present().toJson(writer, customScalarAdapters, startDate_greater)
        }
        if (startDate_lesser is com.apollographql.apollo.api.Optional.Present) {
            writer.name("startDate_lesser")
            NullableAnyAdapter.present().toJson(writer, customScalarAdapters, startDate_lesser)
        }
        if (endDate is com.apollographql.apollo.api.Optional.Present) {
            writer.name("endDate")
            NullableAnyAdapter.present().toJson(writer, customScalarAdapters, endDate)
        }
        if (endDate_greater is com.apollographql.apollo.api.Optional.Present) {
            writer.name("endDate_greater")
            NullableAnyAdapter.present().toJson(writer, customScalarAdapters, endDate_greater)
        }
        if (endDate_lesser is com.apollographql.apollo.api.Optional.Present) {
            writer.name("endDate_lesser")
            NullableAnyAdapter.present().toJson(writer, customScalarAdapters, endDate_lesser)
        }
        if (episodes is com.apollographql.apollo.api.Optional.Present) {
            writer.name("episodes")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, episodes)
        }
        if (episodesGreater is com.apollographql.apollo.api.Optional.Present) {
            writer.name("episodesGreater")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, episodesGreater)
        }
        if (episodesLesser is com.apollographql.apollo.api.Optional.Present) {
            writer.name("episodesLesser")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, episodesLesser)
        }
        if (duration is com.apollographql.apollo.api.Optional.Present) {
            writer.name("duration")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, duration)
        }
        if (durationGreater is com.apollographql.apollo.api.Optional.Present) {
            writer.name("durationGreater")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, durationGreater)
        }
        if (durationLesser is com.apollographql.apollo.api.Optional.Present) {
            writer.name("durationLesser")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, durationLesser)
        }
        if (chapters is com.apollographql.apollo.api.Optional.Present) {
            writer.name("chapters")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, chapters)
        }
        if (chaptersGreater is com.apollographql.apollo.api.Optional.Present) {
            writer.name("chaptersGreater")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, chaptersGreater)
        }
        if (chaptersLesser is com.apollographql.apollo.api.Optional.Present) {
            writer.name("chaptersLesser")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, chaptersLesser)
        }
        if (volumes is com.apollographql.apollo.api.Optional.Present) {
            writer.name("volumes")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, volumes)
        }
        if (volumesGreater is com.apollographql.apollo.api.Optional.Present) {
            writer.name("volumesGreater")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, volumesGreater)
        }
        if (volumesLesser is com.apollographql.apollo.api.Optional.Present) {
            writer.name("volumesLesser")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, volumesLesser)
        }
        // Written under the key "score" because that is the $ variable name; document() maps it to
        // averageScore.
        if (score is com.apollographql.apollo.api.Optional.Present) {
            writer.name("score")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, score)
        }
        if (scoreGreater is com.apollographql.apollo.api.Optional.Present) {
            writer.name("scoreGreater")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, scoreGreater)
        }
        if (scoreLesser is com.apollographql.apollo.api.Optional.Present) {
            writer.name("scoreLesser")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, scoreLesser)
        }
        if (popularity is com.apollographql.apollo.api.Optional.Present) {
            writer.name("popularity")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, popularity)
        }
        if (popularityGreater is com.apollographql.apollo.api.Optional.Present) {
            writer.name("popularityGreater")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, popularityGreater)
        }
        if (popularityLesser is com.apollographql.apollo.api.Optional.Present) {
            writer.name("popularityLesser")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, popularityLesser)
        }
        // Written with NullableAnyAdapter, like the date variables, because CountryCode is a
        // custom scalar.
        if (country is com.apollographql.apollo.api.Optional.Present) {
            writer.name("country")
            NullableAnyAdapter.present().toJson(writer, customScalarAdapters, country)
        }
        if (source is com.apollographql.apollo.api.Optional.Present) {
            writer.name("source")
            MediaSource_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, source)
        }
        if (source_in is com.apollographql.apollo.api.Optional.Present) {
            writer.name("source_in")
            MediaSource_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, source_in)
        }
        if (isLicensed is com.apollographql.apollo.api.Optional.Present) {
            writer.name("isLicensed")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, isLicensed)
        }
        if (licensedBy_in is com.apollographql.apollo.api.Optional.Present) {
            writer.name("licensedBy_in")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, licensedBy_in)
        }
        if (isAdult is com.apollographql.apollo.api.Optional.Present) {
            writer.name("isAdult")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, isAdult)
        }
        if (onList is com.apollographql.apollo.api.Optional.Present) {
            writer.name("onList")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, onList)
        }
        if (minTagRank is com.apollographql.apollo.api.Optional.Present) {
            writer.name("minTagRank")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, minTagRank)
        }
        // The last pair written; like every other list of enums, it uses both an element-level and
        // a list-level nullable().
        if (sort is com.apollographql.apollo.api.Optional.Present) {
            writer.name("sort")
            MediaSort_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, sort)
        }
    }

    // Reads the response "data" object into Data through the Data adapter for this query; obj()
    // turns that adapter into the ObjectAdapter the Query interface expects.
    override fun adapter(): ObjectAdapter<Data> = GetMediaPageQuery_ResponseAdapter.Data.obj()

    // Describes the response shape as a tree of compiled selections under a root field named
    // "data" of the Query type. It is a second description of what document() selects, so both
    // must change together when fields are added or removed.
    override fun rootField(): com.apollographql.apollo.api.CompiledField = com.apollographql.apollo.api.CompiledField.Builder(
        name = "data",
        type = moe.galraria.aluminium.type.Query.type
    ).selections(GetMediaPageQuerySelections.selections).build()

    // The identity check returns early before comparing the 46 variables one by one.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Optional.Absent and a Present holding null are different Optional cases, so a query that
        // omits a variable is not equal to one that sends it as null.
        return other is GetMediaPageQuery &&
        page == other.page &&
        type == other.type &&
        search == other.search &&
        genre_in == other.genre_in &&
        genre_notIn == other.genre_notIn &&
        tag_in == other.tag_in &&
        tag_notIn == other.tag_notIn &&
        status_in == other.status_in &&
        status_notIn == other.status_notIn &&
        format_in == other.format_in &&
        format_notIn == other.format_notIn &&
        season == other.season &&
        seasonYear == other.seasonYear &&
        startDate == other.startDate &&
        startDate_greater == other.startDate_greater &&
        startDate_lesser == other.startDate_lesser &&
        endDate == other.endDate &&
        endDate_greater == other.endDate_greater &&
        endDate_lesser == other.endDate_lesser &&
        episodes == other.episodes &&
        episodesGreater == other.episodesGreater &&
        episodesLesser == other.episodesLesser &&
        duration == other.duration &&
        durationGreater == other.durationGreater &&
        durationLesser == other.durationLesser &&
        chapters == other.chapters &&
        chaptersGreater == other.chaptersGreater &&
        chaptersLesser == other.chaptersLesser &&
        volumes == other.volumes &&
        volumesGreater == other.volumesGreater &&
        volumesLesser == other.volumesLesser &&
        score == other.score &&
        scoreGreater == other.scoreGreater &&
        scoreLesser == other.scoreLesser &&
        popularity == other.popularity &&
        popularityGreater == other.popularityGreater &&
        popularityLesser == other.popularityLesser &&
        country == other.country &&
        source == other.source &&
        source_in == other.source_in &&
        isLicensed == other.isLicensed &&
        licensedBy_in == other.licensedBy_in &&
        isAdult == other.isAdult &&
        onList == other.onList &&
        minTagRank == other.minTagRank &&
        sort == other.sort
    }

    // Combines the same 46 properties that equals compares, so equal queries always produce equal
    // hashes.
    override fun hashCode(): Int {
        // Starting from 0, each step multiplies the running value by 31 and adds the next
        // property's hash. With hashes 5 and 7 for the first two properties, that gives 0*31+5 =
        // 5, then 5*31+7 = 162. Int overflow wraps around silently, and the property order affects
        // the result.
        var result = 0
        result = result * 31 + page.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + search.hashCode()
        result = result * 31 + genre_in.hashCode()
        result = result * 31 + genre_notIn.hashCode()
        result = result * 31 + tag_in.hashCode()
        result = result * 31 + tag_notIn.hashCode()
        result = result * 31 + status_in.hashCode()
        result = result * 31 + status_notIn.hashCode()
        result = result * 31 + format_in.hashCode()
        result = result * 31 + format_notIn.hashCode()
        result = result * 31 + season.hashCode()
        result = result * 31 + seasonYear.hashCode()
        result = result * 31 + startDate.hashCode()
        result = result * 31 + startDate_greater.hashCode()
        result = result * 31 + startDate_lesser.hashCode()
        result = result * 31 + endDate.hashCode()
        result = result * 31 + endDate_greater.hashCode()
        result = result * 31 + endDate_lesser.hashCode()
        result = result * 31 + episodes.hashCode()
        result = result * 31 + episodesGreater.hashCode()
        result = result * 31 + episodesLesser.hashCode()
        result = result * 31 + duration.hashCode()
        result = result * 31 + durationGreater.hashCode()
        result = result * 31 + durationLesser.hashCode()
        result = result * 31 + chapters.hashCode()
        result = result * 31 + chaptersGreater.hashCode()
        result = result * 31 + chaptersLesser.hashCode()
        result = result * 31 + volumes.hashCode()
        result = result * 31 + volumesGreater.hashCode()
        result = result * 31 + volumesLesser.hashCode()
        result = result * 31 + score.hashCode()
        result = result * 31 + scoreGreater.hashCode()
        result = result * 31 + scoreLesser.hashCode()
        result = result * 31 + popularity.hashCode()
        result = result * 31 + popularityGreater.hashCode()
        result = result * 31 + popularityLesser.hashCode()
        result = result * 31 + country.hashCode()
        result = result * 31 + source.hashCode()
        result = result * 31 + source_in.hashCode()
        result = result * 31 + isLicensed.hashCode()
        result = result * 31 + licensedBy_in.hashCode()
        result = result * 31 + isAdult.hashCode()
        result = result * 31 + onList.hashCode()
        result = result * 31 + minTagRank.hashCode()
        result = result * 31 + sort.hashCode()
        return result
    }

    // Prints each variable's Optional wrapper, so Absent and Present values stay distinguishable
    // in logs.
    override fun toString(): String = "GetMediaPageQuery(page=$page, type=$type, search=$search, " +
        "genre_in=$genre_in, genre_notIn=$genre_notIn, tag_in=$tag_in, tag_notIn=$tag_notIn, " +
        "status_in=$status_in, status_notIn=$status_notIn, format_in=$format_in, format_notIn=$format_notIn, " +
        "season=$season, seasonYear=$seasonYear, startDate=$startDate, startDate_greater=$startDate_greater, " +
        "startDate_lesser=$startDate_lesser, endDate=$endDate, endDate_greater=$endDate_greater, " +
        "endDate_lesser=$endDate_lesser, episodes=$episodes, episodesGreater=$episodesGreater, " +
        "episodesLesser=$episodesLesser, duration=$duration, durationGreater=$durationGreater, " +
        "durationLesser=$durationLesser, chapters=$chapters, chaptersGreater=$chaptersGreater, " +
        "chaptersLesser=$chaptersLesser, volumes=$volumes, volumesGreater=$volumesGreater, " +
        "volumesLesser=$volumesLesser, score=$score, scoreGreater=$scoreGreater, scoreLesser=$scoreLesser, " +
        "popularity=$popularity, popularityGreater=$popularityGreater, popularityLesser=$popularityLesser, " +
        "country=$country, source=$source, source_in=$source_in, isLicensed=$isLicensed, " +
        "licensedBy_in=$licensedBy_in, isAdult=$isAdult, onList=$onList, minTagRank=$minTagRank, sort=$sort)"

    // The root of a parsed response; page is null when the server returns no Page object.
    data class Data(public val page: Page?) : com.apollographql.apollo.api.Query.Data

    // Both pageInfo and the media list may be null, and so may any single entry in media.
    data class Page(public val pageInfo: PageInfo?, public val media: List<Medium?>?)

    // currentPage and hasNextPage are selected both directly and through the PageInfo fragment,
    // which also adds lastPage; pageInfoFragment carries all three of the fragment's fields.
    data class PageInfo(
        public val typename: String,
        public val currentPage: Int?,
        public val hasNextPage: Boolean?,
        public val pageInfoFragment: moe.galraria.aluminium.fragment.PageInfo
    )

    // Holds the fields that document() selects directly on each media item, plus mediaView for
    // everything the MediaView fragment selects. id is non-null here and is also among the
    // fragment's fields; fields such as episodes, title or startDate are reached only through
    // mediaView.
    data class Medium(
        public val typename: String,
        public val description: String?,
        public val duration: Int?,
        public val season: MediaSeason?,
        public val endDate: EndDate?,
        public val studios: Studios?,
        public val nextAiringEpisode: NextAiringEpisode?,
        public val mediaListEntry: MediaListEntry?,
        public val id: Int,
        public val mediaView: MediaView
    )

    // Only the year of endDate is selected; startDate, with year, month and day, comes through
    // mediaView.
    data class EndDate(public val year: Int?)

    // The entries returned for the studios field, which document() queries with isMain: true.
    data class Studios(public val nodes: List<Node?>?)

    // name is non-null, so each studio node present in the response must carry a name.
    data class Node(public val name: String)

    // Wraps the NextAiringEpisode fragment, which selects airingAt, timeUntilAiring and episode.
    // Medium.nextAiringEpisode is nullable, so a missing schedule appears as null rather than as
    // an empty wrapper.
    data class NextAiringEpisode(
        public val typename: String,
        public val nextAiringEpisodeFragment: moe.galraria.aluminium.fragment.NextAiringEpisode
    )

    // Wraps the EntryFragmentActual fragment for the viewer's list entry. Medium.mediaListEntry is
    // null when the server returns no entry for that media item.
    data class MediaListEntry(
        public val typename: String,
        public val entryFragment: EntryFragmentActual
    )
    
    // Holds no members; Kotlin lets extension functions and properties be declared on it as
    // GetMediaPageQuery.Companion.
    companion object
}
