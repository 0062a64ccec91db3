package moe.galraria.aluminium.service.repository

import arrow.core.NonEmptyList
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.core.domain.FuzzyDate
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaSeason
import moe.galraria.aluminium.type.MediaSort
import moe.galraria.aluminium.type.MediaSource
import moe.galraria.aluminium.type.MediaType

/**
 * fetchMedia casts this to MediaRepositoryImpl, so calling it on any other implementation throws
 * ClassCastException.
 */
interface MediaRepository {

    /**
     * Only search has no default and must be passed, even as null. List filters are NonEmptyList,
     * so an absent filter is null rather than an empty list. Arguments go to getPageMedia by
     * position, so adding or reordering a parameter must be mirrored in that call.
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
        id, type, search, genres, excludedGenres, tags, excludedTags,
        studios, excludedStudios, staffIds, characterIds, season, seasonYear, startDate, endDate,
        releaseDate, releaseDateEnd, episodesMin, episodesMax, durationMin, durationMax, chaptersMin,
        chaptersMax, volumesMin, volumesMax, scoreMin, scoreMax, popularityMin, popularityMax,
        averageScoreMin, averageScoreMax, trendingMin, trendingMax, favouritesMin, favouritesMax,
        originCountry, sources, isAdult, formats, isLicensed, isOnList, page, sort
    )
}
