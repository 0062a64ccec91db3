/*
 * Collects browse-query settings for one media type in a mutable object whose optional fields all
 * start as null and are assigned one at a time. RangeContext sits beside the finished range pairs
 * as five separate integer lists, one per range kind. equals, hashCode and toString all cover the
 * type and every settable field but leave out rangeContext. Two instances holding different list
 * contents therefore still compare and hash as equal.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.data.url

import arrow.core.NonEmptyList
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaSeason
import moe.galraria.aluminium.type.MediaSort
import moe.galraria.aluminium.type.MediaSource
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType

class IntermediateUrl(
    val type: MediaType,
) {
    init {
        // Throws IllegalArgumentException at construction when the type is UNKNOWN__, so every
        // instance carries a concrete media type.
        require(type != MediaType.UNKNOWN__)
    }

    var search: String? = null
    var sort: MediaSort? = null
    var genres: NonEmptyList<String>? = null
    var excludeGenres: NonEmptyList<String>? = null
    var year: Int? = null
    var season: MediaSeason? = null
    var format: NonEmptyList<MediaFormat>? = null
    var airingStatus: MediaStatus? = null
    var licensedOn: NonEmptyList<Int>? = null
    var countryOfOrigin: OriginCountry? = null
    var source: MediaSource? = null
    /**
     * Unit? works as a presence flag: Unit means set and null means absent, with no third value.
     * onMyList, being Boolean?, can instead be true, false or unset.
     */
    var doujin: Unit? = null
    var onMyList: Boolean? = null
    var adult: Unit? = null

    /**
     * One mutable holder per instance; the reference is fixed but its lists can grow. It is not
     * part of equality, hashing or the string form.
     */
    val rangeContext = RangeContext()

    /**
     * Set only once both bounds of a range have been read, so a pair always has both.
     */
    var yearRange: Pair<Int, Int>? = null
    var episodes: Pair<Int, Int>? = null
    var duration: Pair<Int, Int>? = null
    var chapters: Pair<Int, Int>? = null
    var volumes: Pair<Int, Int>? = null

    var minimumTagRank: Int? = null

    companion object

    /**
     * Five growable integer lists, matching the yearRange, episodes, duration, chapters and
     * volumes pairs by name. Nothing here limits their length or pairs their values.
     */
    class RangeContext {
        val yearRanges = ArrayList<Int>()
        val episodeRanges = ArrayList<Int>()
        val durationRanges = ArrayList<Int>()
        val chapterRanges = ArrayList<Int>()
        val volumeRanges = ArrayList<Int>()
    }

    /**
     * Each field is compared with its own equals, so lists and pairs match by content. The first
     * mismatching field returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntermediateUrl) return false

        if (type != other.type) return false
        if (search != other.search) return false
        if (sort != other.sort) return false
        if (genres != other.genres) return false
        if (excludeGenres != other.excludeGenres) return false
        if (year != other.year) return false
        if (season != other.season) return false
        if (format != other.format) return false
        if (airingStatus != other.airingStatus) return false
        if (licensedOn != other.licensedOn) return false
        if (countryOfOrigin != other.countryOfOrigin) return false
        if (source != other.source) return false
        if (doujin != other.doujin) return false
        if (onMyList != other.onMyList) return false
        if (adult != other.adult) return false
        if (yearRange != other.yearRange) return false
        if (episodes != other.episodes) return false
        if (duration != other.duration) return false
        if (chapters != other.chapters) return false
        if (volumes != other.volumes) return false
        if (minimumTagRank != other.minimumTagRank) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the type's hash and, for each field in the same order as equals, multiplies
        // by 31 and adds that field's hash, with null adding 0. Using the same field set as equals
        // keeps equal instances hashing alike.
        var result = type.hashCode()
        result = 31 * result + (search?.hashCode() ?: 0)
        result = 31 * result + (sort?.hashCode() ?: 0)
        result = 31 * result + (genres?.hashCode() ?: 0)
        result = 31 * result + (excludeGenres?.hashCode() ?: 0)
        result = 31 * result + (year?.hashCode() ?: 0)
        result = 31 * result + (season?.hashCode() ?: 0)
        result = 31 * result + (format?.hashCode() ?: 0)
        result = 31 * result + (airingStatus?.hashCode() ?: 0)
        result = 31 * result + (licensedOn?.hashCode() ?: 0)
        result = 31 * result + (countryOfOrigin?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (doujin?.hashCode() ?: 0)
        result = 31 * result + (onMyList?.hashCode() ?: 0)
        result = 31 * result + (adult?.hashCode() ?: 0)
        result = 31 * result + (yearRange?.hashCode() ?: 0)
        result = 31 * result + (episodes?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (chapters?.hashCode() ?: 0)
        result = 31 * result + (volumes?.hashCode() ?: 0)
        result = 31 * result + (minimumTagRank?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the same fields as equals, so rangeContext never appears in the output.
     */
    override fun toString(): String {
        return "IntermediateUrl(type=$type, search=$search, sort=$sort, genres=$genres, excludeGenres=$excludeGenres, year=$year, season=$season, format=$format, airingStatus=$airingStatus, licensedOn=$licensedOn, countryOfOrigin=$countryOfOrigin, source=$source, doujin=$doujin, onMyList=$onMyList, adult=$adult, yearRange=$yearRange, episodes=$episodes, duration=$duration, chapters=$chapters, volumes=$volumes, minimumTagRank=$minimumTagRank)"
    }
}
