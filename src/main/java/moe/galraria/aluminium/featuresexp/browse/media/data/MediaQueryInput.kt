/*
 * Holds the filter values for one media search request. Each list-valued filter is either null or
 * a NonEmptyList, so a list that is present always has at least one element. Count-style filters
 * are grouped into EqualityInt values, and start and end dates are split into greater and lesser
 * FuzzyDate bounds. isAdult is the only Boolean that cannot be null, so every query must state it.
 */
package moe.galraria.aluminium.featuresexp.browse.media.data

import arrow.core.NonEmptyList
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.core.domain.FuzzyDate
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaSeason
import moe.galraria.aluminium.type.MediaSource
import moe.galraria.aluminium.type.MediaStatus

/**
 * inputs to pass into a request to search for media
 */
internal data class MediaQueryInput(
    val genreIn: NonEmptyList<String>?,
    val genreNotIn: NonEmptyList<String>?,

    val tagIn: NonEmptyList<String>?,
    val tagNotIn: NonEmptyList<String>?,
    val minTagRank: Int?,

    val statusIn: NonEmptyList<MediaStatus>?,
    val statusNotIn: NonEmptyList<MediaStatus>?,

    val formatIn: NonEmptyList<MediaFormat>?,
    val formatNotIn: NonEmptyList<MediaFormat>?,

    val season: MediaSeason?,
    val seasonYear: Int?,

    val episodes: EqualityInt,
    val duration: EqualityInt,
    val chapters: EqualityInt,
    val volumes: EqualityInt,

    val popularity: EqualityInt,
    val score: EqualityInt,

    val startDateGreater: FuzzyDate?,
    val startDateLesser: FuzzyDate?,
    val endDateGreater: FuzzyDate?,
    val endDateLesser: FuzzyDate?,

    val licensedByIn: NonEmptyList<String>?,
    val country: OriginCountry?,
    val sourceIn: NonEmptyList<MediaSource>?,

    val isLicensed: Boolean?,
    val onList: Boolean?,
    val isAdult: Boolean,
) {
    /**
     * The empty companion object gives a receiver on which extension functions such as factories
     * can be declared as MediaQueryInput.something.
     */
    companion object
}
