/*
 * Implements a two-argument function object that stores one decoded query value onto an
 * IntermediateUrl, and the index fixed at construction picks which field it writes. Single-valued
 * fields such as search, sort, year, season, airing status, country and source are assigned
 * directly. Genres, excluded genres, formats and licensed-on entries go through the add helper
 * reached via Params. Year, episode, duration, chapter and volume ranges go through addToPair. The
 * first argument must be the IntermediateUrl, and the second must match the type its branch casts
 * to.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.data.url

import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaSeason
import moe.galraria.aluminium.type.MediaSort
import moe.galraria.aluminium.type.MediaSource
import moe.galraria.aluminium.type.MediaStatus

/**
 * Holds one field selector for its whole life, so an instance always writes the same
 * IntermediateUrl field; any index outside 0 to 15 is handled as the source field.
 */
@Suppress("SpellCheckingInspection")
class UrlSetter(
    val index: Int,
) : (Any?, Any?) -> Unit {
    // Writes a parsed value into the IntermediateUrl field selected by index
    override fun invoke(t1: Any?, t2: Any?) {
        when (index) {
            0 -> {
                // Each branch casts both arguments up front through a Pair, so a wrong-typed or
                // null argument throws at the cast before the url is touched.
                val (url, value) = t1 as IntermediateUrl to t2 as String
                Params.run {
                    url.search = value
                }
            }
            1 -> {
                val (url, value) = t1 as IntermediateUrl to t2 as String
                Params.run {
                    // Genres are not assigned here: the helper gets the current list and a lambda
                    // that writes back to url.genres, and it decides what gets stored.
                    value.add(
                        list = url.genres,
                        setter = { url.genres = it },
                    )
                }
            }
            2 -> {
                val (url, value) = t1 as IntermediateUrl to t2 as Int
                Params.run {
                    // Branches 2 to 6 share this shape: they pass a bound property reference to
                    // the matching list in url.rangeContext, so addToPair reads it when it runs,
                    // and they pass the setter of the matching url property to write through.
                    value.addToPair(
                        list = url.rangeContext::yearRanges,
                        setter = url::yearRange::set,
                    )
                }
            }
            3 -> {
                val (url, value) = t1 as IntermediateUrl to t2 as Int
                Params.run {
                    value.addToPair(
                        list = url.rangeContext::episodeRanges,
                        setter = url::episodes::set,
                    )
                }
            }
            4 -> {
                val (url, value) = t1 as IntermediateUrl to t2 as Int
                Params.run {
                    value.addToPair(
                        list = url.rangeContext::durationRanges,
                        setter = url::duration::set,
                    )
                }
            }
            5 -> {
                val (url, value) = t1 as IntermediateUrl to t2 as Int
                Params.run {
                    value.addToPair(
                        list = url.rangeContext::chapterRanges,
                        setter = url::chapters::set,
                    )
                }
            }
            6 -> {
                val (url, value) = t1 as IntermediateUrl to t2 as Int
                Params.run {
                    value.addToPair(
                        list = url.rangeContext::volumeRanges,
                        setter = url::volumes::set,
                    )
                }
            }
            7 -> {
                val (url, value) = t1 as IntermediateUrl to t2 as Int
                Params.run {
                    url.minimumTagRank = value
                }
            }
            8 -> {
                val (url, value) = t1 as IntermediateUrl to t2 as MediaSort
                Params.run {
                    url.sort = value
                }
            }
            9 -> {
                val (url, value) = t1 as IntermediateUrl to t2 as String
                Params.run {
                    // Excluded genres take the same add path as index 1, but against
                    // url.excludeGenres.
                    value.add(
                        list = url.excludeGenres,
                        setter = { url.excludeGenres = it },
                    )
                }
            }
            10 -> {
                val (url, value) = t1 as IntermediateUrl to t2 as Int
                Params.run {
                    url.year = value
                }
            }
            11 -> {
                val (url, value) = t1 as IntermediateUrl to t2 as MediaSeason
                Params.run {
                    url.season = value
                }
            }
            12 -> {
                val (url, value) = t1 as IntermediateUrl to t2 as MediaFormat
                Params.run {
                    // Formats are collected as a list through add, while the airing status in the
                    // next branch replaces a single value.
                    value.add(
                        list = url.format,
                        setter = { url.format = it },
                    )
                }
            }
            13 -> {
                val (url, value) = t1 as IntermediateUrl to t2 as MediaStatus
                Params.run {
                    url.airingStatus = value
                }
            }
            14 -> {
                val (url, value) = t1 as IntermediateUrl to t2 as Int
                Params.run {
                    // Licensed-on entries are Int values and use the same add helper as the string
                    // lists.
                    value.add(
                        list = url.licensedOn,
                        setter = { url.licensedOn = it },
                    )
                }
            }
            15 -> {
                val (url, value) = t1 as IntermediateUrl to t2 as OriginCountry
                Params.run {
                    url.countryOfOrigin = value
                }
            }
            else -> {
                // Any unmatched index ends up here, including 16 and negative values, and t2 is
                // then cast to MediaSource.
                val (url, value) = t1 as IntermediateUrl to t2 as MediaSource
                Params.run {
                    url.source = value
                }
            }
        }
    }
}
