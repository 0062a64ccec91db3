/*
 * Supplies the choices for the browse filter picker: a fixed top-level menu of groups and toggles
 * narrowed by media type, the concrete options inside each group, and a text matcher for searching
 * them. optionsForType gives the root list, and optionsFor expands one FilterGroup. optionsFor
 * builds its lists from fixed enum values, from AniListApiExt.selectByMediaType, or from the
 * genres, tags and licensors in an AniListCollections the caller passes in. matches compares an
 * option's resolved label and its listed synonyms against a query, by case-insensitive equality or
 * fuzzy ratio. Both option lookups reject media types other than ANIME and MANGA.
 */
package moe.galraria.aluminium.featuresexp.browse.picker.data

import me.xdrop.fuzzywuzzy.algorithms.WeightedRatio
import moe.galraria.aluminium.AniListCollections
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.api.ext.MediaFormatExt
import moe.galraria.aluminium.api.ext.MediaStatusExt
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.featuresexp.exploremedia.data.choices.FilterOption
import moe.galraria.aluminium.featuresexp.exploremedia.ui.resolveText
import moe.galraria.aluminium.type.MediaSeason
import moe.galraria.aluminium.type.MediaSource
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType

object FilterChoiceRepository {

    /**
     * Each entry pairs an option with the one media type it applies to, or with null when it
     * applies to both; the list is built once, on first use, and kept for the object's lifetime.
     */
    private val lazyChoices =
        lazy {
            listOf<Pair<MediaType?, FilterOption>>(
                null to FilterOption.Group(FilterGroup.Genres),
                null to FilterOption.Group(FilterGroup.Format),
                null to FilterOption.Group(FilterGroup.Status),
                MediaType.ANIME to FilterOption.Group(FilterGroup.Season),
                null to FilterOption.NumericGroup(FilterNumericGroup.StartYear),
                null to FilterOption.NumericGroup(FilterNumericGroup.EndYear),
                null to FilterOption.Group(FilterGroup.Country),
                null to FilterOption.Group(FilterGroup.Source),
                MediaType.ANIME to FilterOption.NumericGroup(FilterNumericGroup.Episodes),
                MediaType.ANIME to FilterOption.NumericGroup(FilterNumericGroup.Duration),
                MediaType.MANGA to FilterOption.NumericGroup(FilterNumericGroup.Chapters),
                MediaType.MANGA to FilterOption.NumericGroup(FilterNumericGroup.Volumes),
                null to FilterOption.NumericGroup(FilterNumericGroup.Popularity),
                null to FilterOption.NumericGroup(FilterNumericGroup.Score),
                null to FilterOption.Group(FilterGroup.Tags),
                null to FilterOption.NumericGroup(FilterNumericGroup.MinTagRank),
                null to FilterOption.Group(FilterGroup.Licensors),
                null to FilterOption.IsDoujin,
                null to FilterOption.OnList,
                null to FilterOption.IsAdult,
            )
        }

    /**
     * Keeps declared order and drops entries for the other type.
     */
    fun optionsForType(
        type: MediaType
    ): List<FilterOption> {
        // Validation runs first, so an unsupported type throws IllegalArgumentException instead of
        // quietly yielding only the null-typed entries.
        checkType(type)
        // For MANGA this keeps every null entry plus Chapters and Volumes, and drops Season,
        // Episodes and Duration.
        return lazyChoices.value
            .filter { it.first == null || it.first == type }
            .map { it.second }
    }

    /**
     * Extra names a search query may match for particular options; a lookup only hits when the
     * option passed to matches equals one of these keys.
     */
    private val synonyms = mapOf(
        FilterOption.NumericGroup(FilterNumericGroup.MinTagRank) to listOf("Tag relevance", "Minimum tag percentage"),
        FilterOption.Season(MediaSeason.FALL) to listOf("Fall", "Autumn"),
        FilterOption.Status(MediaStatus.FINISHED) to listOf("Completed", "Aired", "Ended"),
        FilterOption.Status(MediaStatus.RELEASING) to listOf("Airing"),
        FilterOption.Group(FilterGroup.Licensors) to listOf("Streaming on", "Readable on")
    )

    fun matches(option: FilterOption, query: String): Boolean {
        // The resolved label is tried first, then any synonyms; for example, the query "autumn"
        // matches FilterOption.Season(FALL) through its synonym "Autumn" by case-insensitive
        // equality.
        val matchers = (listOf(option.label.resolveText()) + (synonyms[option] ?: emptyList()))
            .any {
                // Exact equality short-circuits, so the fuzzy ratio is computed only when it
                // fails.
                it.equals(query, ignoreCase = true) ||
                    ratioSimilar(it, query)
            }
        return matchers
    }

    // Fuzzy weighted ratio above 80 counts as a match
    private fun ratioSimilar(candidate: String, query: String): Boolean =
        WeightedRatio().apply(query, candidate) > 80

    /**
     * Genres, tags and licensors come from the supplied collections, so they are empty whenever
     * those collections are; every other group comes from a fixed list.
     */
    fun optionsFor(group: FilterGroup, type: MediaType, collections: AniListCollections): List<FilterOption> {
        checkType(type)
        return when (group) {
            FilterGroup.Genres -> collections.genres.map { FilterOption.Genre(it) }
            FilterGroup.Tags -> collections.tags.map { FilterOption.Tag(it) }
            // Anime gets these four statuses, while manga gets whatever
            // MediaStatusExt.getAllStatuses returns.
            FilterGroup.Status -> AniListApiExt.selectByMediaType(
                type = type,
                anime = listOf(
                    MediaStatus.FINISHED,
                    MediaStatus.RELEASING,
                    MediaStatus.NOT_YET_RELEASED,
                    MediaStatus.CANCELLED,
                ),
                manga = MediaStatusExt.getAllStatuses()
            ).map {
                FilterOption.Status(it)
            }
            FilterGroup.Format -> AniListApiExt.selectByMediaType(
                type = type,
                anime = MediaFormatExt.tvFormats(),
                manga = MediaFormatExt.mangaFormats()
            ).map { FilterOption.Format(it) }
            // Sources are offered in exactly the order written here.
            FilterGroup.Source -> listOf(
                MediaSource.ORIGINAL,
                MediaSource.MANGA,
                MediaSource.LIGHT_NOVEL,
                MediaSource.VISUAL_NOVEL,
                MediaSource.VIDEO_GAME,
                MediaSource.OTHER,
                MediaSource.NOVEL,
                MediaSource.DOUJINSHI,
                MediaSource.ANIME,
                MediaSource.WEB_NOVEL,
                MediaSource.LIVE_ACTION,
                MediaSource.GAME,
                MediaSource.COMIC,
                MediaSource.MULTIMEDIA_PROJECT,
                MediaSource.PICTURE_BOOK
            ).map { FilterOption.Source(it) }
            FilterGroup.Country -> OriginCountry.entries.map { FilterOption.Country(it) }
            // Any type other than MANGA takes the anime licensors, which after checkType can only
            // be ANIME; each licensor becomes an option carrying its name and id.
            FilterGroup.Licensors -> {
                when (type) {
                    MediaType.MANGA -> collections.mangaLicensors
                    else -> collections.animeLicensors
                }.map { FilterOption.Licensor(it.name, it.id) }
            }
            FilterGroup.Season -> listOf(
                MediaSeason.WINTER,
                MediaSeason.SPRING,
                MediaSeason.SUMMER,
                MediaSeason.FALL
            ).map { FilterOption.Season(it) }
        }
    }

    /**
     * Throws IllegalArgumentException for any MediaType other than ANIME or MANGA.
     */
    private fun checkType(type: MediaType) {
        if (type != MediaType.ANIME && type != MediaType.MANGA) throw IllegalArgumentException("Invalid type $type")
    }
}
