/*
 * Turns a media browse URL into MediaBrowseParams. parseBrowseUrl picks anime or manga from the
 * path and returns preset params for known shortcut segments. Otherwise it splits the query string
 * and hands each pair to the first entry of parsers whose key matches for that type; that parser
 * decodes the value and writes it into an IntermediateUrl. The filled IntermediateUrl is then
 * mapped to a sort mode, a direction and a list of MediaFilter values, with genre, tag and
 * licensor names checked against the given AniListCollections. The Pair helpers turn two-number
 * query values into exact or ranged filters.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.data.url

import android.net.Uri
import app.dispatch2.DispatchLambda
import arrow.core.NonEmptyList
import arrow.core.nonEmptyListOf
import java.time.Year
import moe.galraria.aluminium.AniListCollections
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.featuresexp.browse.media.domain.MediaSortMode
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.Equality2
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.Include
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import moe.galraria.aluminium.featuresexp.explore.currentSeason
import moe.galraria.aluminium.featuresexp.explore.nextSeason
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaSort
import moe.galraria.aluminium.type.MediaType

// The shared lambdas of DispatchLambda: 0 returns the string, 1 gives "true", 2 accepts any
// string as a present flag.
@Suppress("UNCHECKED_CAST")
internal val firstOrder = DispatchLambda(0) as (String) -> String
@Suppress("UNCHECKED_CAST")
internal val secondOrder = DispatchLambda(1) as (Any) -> String
@Suppress("UNCHECKED_CAST")
internal val thirdOrder = DispatchLambda(2) as (String) -> Unit

/**
 * Order matters here: parseBrowseUrl takes the first parser whose key equals the query key for the
 * media type, so an earlier entry wins when two share a key.
 */
internal val parsers = listOf(
    Params.searchParser,
    Params.sortParser,
    Params.genresParser,
    Params.excludeGenresParser,
    Params.minimumTagRank,
    Params.year,
    Params.seasonParser,
    Params.formatParser,
    Params.airingStatusParser,
    Params.licensedOn,
    Params.countryOfOrigin,
    Params.sourceMaterialParser,
    Params.doujin,
    Params.hideOnMyList,
    Params.onlyShowOnMyList,
    Params.adult,
    Params.yearRange,
    Params.episodes,
    Params.duration,
    Params.chapters,
    Params.volumes,
)

/**
 * A constant named UNKNOWN__ becomes null, so a decoder can treat it like a missing value; every
 * other constant is returned unchanged.
 */
internal fun <T : Enum<T>> T.nullIfUnknown(): T? = takeIf { it.name != "UNKNOWN__" }

/**
 * A null receiver starts a one-element list, e.g. null.append(3) is [3], while [1, 2].append(3)
 * builds the new list [1, 2, 3].
 */
internal fun <T> NonEmptyList<T>?.append(o: T): NonEmptyList<T> {
    // NonEmptyList is immutable, so a new one is built with the element appended
    return if (this != null) {
        val newList = listOf(head) + tail + o
        NonEmptyList(newList[0], newList.drop(1))
    } else {
        nonEmptyListOf(o)
    }
}

internal val Pair<Number, Number>.isExactRange: Boolean
    get() {
        val (lhs, rhs) = this
        // Compares after truncating to Int, so (1.2, 1.8) counts as exact because both become 1.
        return lhs.toInt() == rhs.toInt()
    }

/**
 * Together with lowerBound, lets a pair given in either order become a range: (24, 12) gives
 * upperBound 24 and lowerBound 12.
 */
internal val Pair<Number, Number>.upperBound: Int
    get() {
        val (lhs, rhs) = this
        return maxOf(lhs.toInt(), rhs.toInt())
    }

internal val Pair<Number, Number>.lowerBound: Int
    get() {
        val (lhs, rhs) = this
        return minOf(lhs.toInt(), rhs.toInt())
    }

/**
 * Shortcut paths return early and ignore the query string, e.g. /manga/popular gives MANGA sorted
 * by Popularity with no filters.
 */
internal fun parseBrowseUrl(
    uri: Uri,
    collections: AniListCollections
): MediaBrowseParams {
    // Match media type, defaults to anime
    val type = when (uri.pathSegments.orEmpty().firstOrNull { it == "anime" || it == "manga" }) {
        "anime" -> MediaType.ANIME
        "manga" -> MediaType.MANGA
        else -> MediaType.ANIME
    }

    // match shortcut urls like /anime/popular
    when (uri.pathSegments.orEmpty().lastOrNull()) {
        "top-100" -> MediaBrowseParams(
            type, sort = MediaSortMode.Score
        )
        "popular" -> MediaBrowseParams(
            type, sort = MediaSortMode.Popularity
        )
        "next-season" -> {
            val nextSeason = nextSeason(currentSeason())
            val filters = listOf(MediaFilter.Season(nextSeason.season, nextSeason.year))
            MediaBrowseParams(
                type, sort = MediaSortMode.Popularity, filters = filters
            )
        }
        "this-season" -> {
            val (season, year) = currentSeason()
            val filters = listOf(MediaFilter.Season(season, year))
            MediaBrowseParams(type, sort = MediaSortMode.Popularity, filters = filters)
        }
        "trending" -> MediaBrowseParams(type, sort = MediaSortMode.Trending)
        "top-manhwa" -> {
            // Only the sort and country are set here; the media type still comes from the path, so
            // /anime/top-manhwa stays ANIME.
            val filters = listOf(MediaFilter.Country(OriginCountry.KR))
            MediaBrowseParams(type, sort = MediaSortMode.Score, filters = filters)
        }
        "top-movies" -> {
            val filters = listOf(MediaFilter.Format(MediaFormat.MOVIE, Include.In))
            MediaBrowseParams(type, sort = MediaSortMode.Score, filters = filters)
        }
        else -> null
    }?.let { return@parseBrowseUrl it }

    // Split the query string into key/value pairs, skipping malformed entries
    val query = uri.query ?: ""
    // Entries without exactly one '=' are dropped: "a=b=c" and "flag" both give no pair, and an
    // empty query yields one empty entry that is dropped too.
    val extractedUrls = query.split("&").mapNotNull { x ->
        val split = x.split("=")
        if (split.size == 2) split[0] to split[1]
        else null
    }

    val url = IntermediateUrl(type)
    for ((key, value) in extractedUrls) {
        // An UNKNOWN__ media type uses the anime keys; a parser whose key for this type is null
        // never matches, and query keys with no parser are skipped.
        val parser = parsers.firstOrNull {
            when (type) {
                MediaType.ANIME, MediaType.UNKNOWN__ -> it.key.anime == key
                MediaType.MANGA -> it.key.manga == key
            }
        } ?: continue
        // A value the parser cannot decode is skipped without writing anything.
        val decoded = parser.decoder(value) ?: continue
        parser.writeDecoded(url, decoded)
    }

    // A missing search parameter gives an empty search string.
    val search = url.search ?: ""

    // Convert sort to MediaSortMode enum if possible
    val sort = when (url.sort) {
        // Ascending and descending variants map to the same mode; a null or unlisted sort falls
        // back to Popularity.
        MediaSort.START_DATE, MediaSort.START_DATE_DESC -> MediaSortMode.ReleaseDate
        MediaSort.FAVOURITES, MediaSort.FAVOURITES_DESC -> MediaSortMode.Favorites
        MediaSort.ID, MediaSort.ID_DESC -> MediaSortMode.DateAdded
        MediaSort.TITLE_ENGLISH, MediaSort.TITLE_ROMAJI, MediaSort.TITLE_NATIVE,
        MediaSort.TITLE_ENGLISH_DESC, MediaSort.TITLE_ROMAJI_DESC, MediaSort.TITLE_NATIVE_DESC -> MediaSortMode.Title
        MediaSort.SCORE, MediaSort.SCORE_DESC -> MediaSortMode.Score
        MediaSort.POPULARITY, MediaSort.POPULARITY_DESC -> MediaSortMode.Popularity
        MediaSort.TRENDING, MediaSort.TRENDING_DESC -> MediaSortMode.Trending
        else -> MediaSortMode.Popularity
    }
    // Descending when the sort name ends in _DESC and also when no sort was given: SCORE_DESC
    // gives true, SCORE gives false, null gives true.
    val dir = url.sort?.name?.endsWith("_DESC") ?: true

    val filters = mutableListOf<MediaFilter>()

    // Genres/Tags
    val genres = collections.genres
    val tags = collections.tags.map { it.name }
    // Each name is checked against genres first, so a name in both lists becomes a Genre filter;
    // names in neither list are dropped.
    for (tag in url.genres.orEmpty()) {
        if (genres.contains(tag)) {
            filters.add(
                MediaFilter.Genre(tag, Include.In)
            )
        } else if (tags.contains(tag)) {
            filters.add(
                MediaFilter.Tag(tag, Include.In)
            )
        }
    }
    for (tag in url.excludeGenres.orEmpty()) {
        if (genres.contains(tag)) {
            filters.add(
                MediaFilter.Genre(tag, Include.NotIn)
            )
        } else if (tags.contains(tag)) {
            filters.add(
                MediaFilter.Tag(tag, Include.NotIn)
            )
        }
    }

    val year = url.year
    val season = url.season
    // With both present, a single Season filter carries the year; otherwise a lone year becomes a
    // Start Year filter.
    if (year != null && season != null) {
        filters.add(
            MediaFilter.Season(season, year)
        )
    } else {
        // A season without a year falls back to the current year
        if (season != null) {
            filters.add(
                MediaFilter.Season(season, Year.now().value)
            )
        }
        if (year != null) {
            filters.add(
                MediaFilter.Year(year, MediaFilter.Year.Which.Start, MediaFilter.Year.Spanning.Self)
            )
        }
    }

    for (format in url.format.orEmpty()) {
        filters.add(MediaFilter.Format(format, Include.In))
    }

    url.airingStatus?.let { filters.add(MediaFilter.Status(it, Include.In)) }

    // Licensor ids are resolved against the known links for this media type
    val licensors = when (type) {
        MediaType.MANGA -> collections.mangaLicensors
        else -> collections.animeLicensors
    }
    for (licensorId in url.licensedOn.orEmpty()) {
        val id = licensorId.toInt()
        // Ids not found among the licensors for this media type are skipped; the filter takes its
        // name from the matched entry.
        val licensor = licensors.firstOrNull { it.id == id } ?: continue
        filters.add(MediaFilter.Licensor(licensor.name, id))
    }

    url.countryOfOrigin?.let { filters.add(MediaFilter.Country(it)) }
    url.source?.let { filters.add(MediaFilter.Source(it)) }

    // Only presence is checked and the decoded value is not used, so any doujin value adds
    // IsDoujin; adult below works the same way.
    if (url.doujin != null) {
        filters.add(
            MediaFilter.IsDoujin
        )
    }

    url.onMyList?.let { filters.add(MediaFilter.OnList(it)) }

    if (url.adult != null) {
        filters.add(
            MediaFilter.IsAdult
        )
    }

    // Handle ranges
    url.yearRange?.let { pair ->
        if (pair.isExactRange) {
            // An exact range becomes a single-year filter; otherwise the first value is passed as
            // the start and the second as the range end.
            filters.add(
                MediaFilter.Year(pair.first.toInt(), MediaFilter.Year.Which.Start, MediaFilter.Year.Spanning.Self)
            )
        } else {
            filters.add(
                MediaFilter.Year(
                    pair.first.toInt(),
                    MediaFilter.Year.Which.Start,
                    MediaFilter.Year.Spanning.Ranged(pair.second.toInt())
                )
            )
        }
    }

    // For (12, 24) or (24, 12) this adds Episodes(12, Ranged(24)); (12, 12) adds Episodes(12,
    // Exactly). Duration, chapters and volumes follow the same pattern.
    url.episodes?.let { pair ->
        if (pair.isExactRange) {
            filters.add(
                MediaFilter.Episodes(pair.first.toInt(), Equality2.Exactly)
            )
        } else {
            filters.add(
                MediaFilter.Episodes(pair.lowerBound, Equality2.Ranged(pair.upperBound))
            )
        }
    }

    url.duration?.let { pair ->
        if (pair.isExactRange) {
            filters.add(
                MediaFilter.Duration(pair.first.toInt(), Equality2.Exactly)
            )
        } else {
            filters.add(
                MediaFilter.Duration(pair.lowerBound, Equality2.Ranged(pair.upperBound))
            )
        }
    }

    url.chapters?.let { pair ->
        if (pair.isExactRange) {
            filters.add(
                MediaFilter.Chapters(pair.first.toInt(), Equality2.Exactly)
            )
        } else {
            filters.add(
                MediaFilter.Chapters(pair.lowerBound, Equality2.Ranged(pair.upperBound))
            )
        }
    }

    url.volumes?.let { pair ->
        if (pair.isExactRange) {
            filters.add(
                MediaFilter.Volumes(pair.first.toInt(), Equality2.Exactly)
            )
        } else {
            filters.add(
                MediaFilter.Volumes(pair.lowerBound, Equality2.Ranged(pair.upperBound))
            )
        }
    }

    // The rank is truncated to Int before the filter is built.
    url.minimumTagRank?.let { filters.add(MediaFilter.MinTagRank(it.toInt())) }

    // Keeps the first of equal filters, so a filter added twice above is passed on once.
    val uniqueFilters = filters.distinct()

    return MediaBrowseParams(type, search, sort, dir, uniqueFilters)
}
