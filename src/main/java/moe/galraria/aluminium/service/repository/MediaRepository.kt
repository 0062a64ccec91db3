/*
 * Declares how media are loaded: one media by id, one filtered page of media, or a page of title
 * matches. fetchMedia sits in front of getPageMedia. It renames its Min/Max and included/excluded
 * parameters to the Greater/Lesser and In/NotIn names getPageMedia takes, turns the MediaSort list
 * into strings, and passes null for every getPageMedia filter it has no parameter for. For
 * example, episodesMin = 12 arrives as episodesGreater = 12, while episodes stays null.
 */
package moe.galraria.aluminium.service.repository

import arrow.core.NonEmptyList
import moe.galraria.aluminium.GetMediaPageQuery
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.media.MediaPageView
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.domain.FuzzyDate
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaSeason
import moe.galraria.aluminium.type.MediaSort
import moe.galraria.aluminium.type.MediaSource
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType

/**
 * fetchMedia is a default method that casts this to MediaRepositoryImpl before calling
 * getPageMedia. On any other implementation it throws ClassCastException instead of reaching that
 * implementation's getPageMedia.
 */
interface MediaRepository {

    /**
     * Loads one media by id, as the MediaPageView the media page shows.
     */
    suspend fun getMedia(id: Int): Response<MediaPageView>

    /**
     * Most numeric filters come in three forms: an exact value, a Greater bound and a Lesser
     * bound. List filters come in In and NotIn pairs. From fetchMedia, averageScoreMin/Max land in
     * scoreGreater/scoreLesser, startDate only in startDateGreater, endDate only in endDateLesser,
     * and formats only in formatIn. excludedStudios, like the parameters its doc comment lists, is
     * not sent. sortBy carries each MediaSort's rawValue in the caller's order, so sort = [A, B]
     * gives sortBy = [A.rawValue, B.rawValue].
     */
    suspend fun getPageMedia(
        page: Int?,
        type: MediaType?,
        search: String?,
        genreIn: NonEmptyList<String>?,
        genreNotIn: NonEmptyList<String>?,
        tagIn: NonEmptyList<String>?,
        tagNotIn: NonEmptyList<String>?,
        statusIn: NonEmptyList<MediaStatus>?,
        statusNotIn: NonEmptyList<MediaStatus>?,
        formatIn: NonEmptyList<MediaFormat>?,
        formatNotIn: NonEmptyList<MediaFormat>?,
        season: MediaSeason?,
        seasonYear: Int?,
        startDateGreater: FuzzyDate?,
        startDateLesser: FuzzyDate?,
        endDateGreater: FuzzyDate?,
        endDateLesser: FuzzyDate?,
        episodes: Int?,
        episodesGreater: Int?,
        episodesLesser: Int?,
        duration: Int?,
        durationGreater: Int?,
        durationLesser: Int?,
        chapters: Int?,
        chaptersGreater: Int?,
        chaptersLesser: Int?,
        volumes: Int?,
        volumesGreater: Int?,
        volumesLesser: Int?,
        score: Int?,
        scoreGreater: Int?,
        scoreLesser: Int?,
        popularity: Int?,
        popularityGreater: Int?,
        popularityLesser: Int?,
        country: OriginCountry?,
        countryIn: NonEmptyList<String>?,
        isLicensed: Boolean?,
        licensedBy: NonEmptyList<String>?,
        isAdult: Boolean?,
        isAdultExcluded: Boolean?,
        perPage: Int?,
        sortBy: NonEmptyList<String>?,
        minTagRank: Int?,
        sourceIn: NonEmptyList<MediaSource>?,
        onList: Boolean?
    ): Response<Page<GetMediaPageQuery.Medium>>

    /** One page of media whose titles match query. */
    suspend fun querySearch(query: String): Response<Page<MediaView>>

    /**
     * Only search has no default and must be passed, even as null. List filters are NonEmptyList,
     * so an absent filter is null rather than an empty list. Arguments go to getPageMedia by
     * name; id, studios, staffIds, characterIds, the release dates, scoreMin/Max, trending,
     * favourites have no GetMediaPage variable there and are not sent.
     */
    suspend fun fetchMedia(
        id: Int? = null,
        type: MediaType? = null,
        search: String?,
        genres: NonEmptyList<String>? = null,
        excludedGenres: NonEmptyList<String>? = null,
        tags: NonEmptyList<String>? = null,
        excludedTags: NonEmptyList<String>? = null,
        studios: NonEmptyList<String>? = null,
        excludedStudios: NonEmptyList<String>? = null,
        staffIds: NonEmptyList<Int>? = null,
        characterIds: NonEmptyList<Int>? = null,
        season: MediaSeason? = null,
        seasonYear: Int? = null,
        startDate: FuzzyDate? = null,
        endDate: FuzzyDate? = null,
        releaseDate: FuzzyDate? = null,
        releaseDateEnd: FuzzyDate? = null,
        episodesMin: Int? = null,
        episodesMax: Int? = null,
        durationMin: Int? = null,
        durationMax: Int? = null,
        chaptersMin: Int? = null,
        chaptersMax: Int? = null,
        volumesMin: Int? = null,
        volumesMax: Int? = null,
        scoreMin: Int? = null,
        scoreMax: Int? = null,
        popularityMin: Int? = null,
        popularityMax: Int? = null,
        averageScoreMin: Int? = null,
        averageScoreMax: Int? = null,
        trendingMin: Int? = null,
        trendingMax: Int? = null,
        favouritesMin: Int? = null,
        favouritesMax: Int? = null,
        originCountry: OriginCountry? = null,
        sources: NonEmptyList<MediaSource>? = null,
        isAdult: Boolean? = null,
        formats: NonEmptyList<MediaFormat>? = null,
        isLicensed: Boolean? = null,
        isOnList: Boolean? = null,
        page: Int? = null,
        sort: NonEmptyList<MediaSort>? = null
    ) = (this as MediaRepositoryImpl).getPageMedia(
        page = page, type = type, search = search,
        genreIn = genres, genreNotIn = excludedGenres, tagIn = tags, tagNotIn = excludedTags,
        statusIn = null, statusNotIn = null, formatIn = formats, formatNotIn = null,
        season = season, seasonYear = seasonYear,
        startDateGreater = startDate, startDateLesser = null, endDateGreater = null, endDateLesser = endDate,
        episodes = null, episodesGreater = episodesMin, episodesLesser = episodesMax,
        duration = null, durationGreater = durationMin, durationLesser = durationMax,
        chapters = null, chaptersGreater = chaptersMin, chaptersLesser = chaptersMax,
        volumes = null, volumesGreater = volumesMin, volumesLesser = volumesMax,
        score = null, scoreGreater = averageScoreMin, scoreLesser = averageScoreMax,
        popularity = null, popularityGreater = popularityMin, popularityLesser = popularityMax,
        country = originCountry, countryIn = null, isLicensed = isLicensed, licensedBy = null,
        isAdult = isAdult, isAdultExcluded = null, perPage = null,
        sortBy = sort?.map { it.rawValue },
        minTagRank = null, sourceIn = sources, onList = isOnList
    )
}
