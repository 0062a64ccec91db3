/*
 * Holds the optional filters of a media list; null turns a filter off, and genres, when present,
 * holds at least one entry.
 */
package moe.galraria.aluminium.v1.features.medialist.domain

import arrow.core.NonEmptySet
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaStatus

data class MediaListFilters(
    val search: String? = null,
    val format: MediaFormat? = null,
    val status: MediaStatus? = null,
    val genres: NonEmptySet<String>? = null,
    val country: OriginCountry? = null,
    val yearRange: YearRange? = null,
) {
    /**
     * Blank search text counts as no filter, so "  " with nothing else set still makes isEmpty
     * true.
     */
    val isEmpty : Boolean
        get() = search.isNullOrBlank() && format == null && status == null && genres == null && country == null && yearRange == null
    override fun toString(): String {
        return "MediaListFilters(" +
                "filterSearch=$search, " +
                "filterFormat=$format, " +
                "filterStatus=$status, " +
                "filterGenres=$genres, " +
                "filterCountry=$country, " +
                "filterYearRange=$yearRange" +
                ")"
    }
}
