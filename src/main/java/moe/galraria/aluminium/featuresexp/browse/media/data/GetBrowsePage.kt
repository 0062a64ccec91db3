/*
 * Builds one page of browse results by turning a list of user-selected media filters, a search
 * string and a sort choice into a single repository query. Each filter kind is picked out of the
 * list by its type and turned into the include lists, exclusion lists, numeric bounds and flags
 * that the query expects, and these are gathered into a MediaQueryInput. The stored display
 * options are then read once to pick the title sort. Every value is finally passed to
 * MediaRepository.getPageMedia, whose Response is returned unchanged.
 */
package moe.galraria.aluminium.featuresexp.browse.media.data

import androidx.datastore.core.DataStore
import arrow.core.nonEmptyListOf
import arrow.core.toNonEmptyListOrNull
import kotlinx.coroutines.flow.first
import moe.galraria.aluminium.GetMediaPageQuery
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.featuresexp.browse.media.domain.MediaSortMode
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.Include
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import moe.galraria.aluminium.service.repository.MediaRepository
import moe.galraria.aluminium.type.MediaSort
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.UserTitleLanguage

suspend fun getBrowsePage(
    store: DataStore<LocalStorage>,
    repository: MediaRepository,

    page: Int,

    type: MediaType,
    search: String,
    filters: List<MediaFilter>,
    sortMode: MediaSortMode,
    descending: Boolean,
): Response<Page<GetMediaPageQuery.Medium>> {
    // The list filters (genre, tag, status, format) keep every matching entry, because several can
    // be combined and are later split by include mode.
    val genre = filters.filterIsInstance<MediaFilter.Genre>()
    val tag = filters.filterIsInstance<MediaFilter.Tag>()
    val status = filters.filterIsInstance<MediaFilter.Status>()
    val format = filters.filterIsInstance<MediaFilter.Format>()
    // For numeric filters only the first entry of each kind is used, and any further duplicates
    // are ignored; firstOrNull gives null when the kind is absent, so the conversion is called on
    // a nullable receiver.
    val episodes = filters.filterIsInstance<MediaFilter.Episodes>().firstOrNull().numericToEqualityInt()
    val duration = filters.filterIsInstance<MediaFilter.Duration>().firstOrNull().numericToEqualityInt()
    val chapters = filters.filterIsInstance<MediaFilter.Chapters>().firstOrNull().numericToEqualityInt()
    val volumes = filters.filterIsInstance<MediaFilter.Volumes>().firstOrNull().numericToEqualityInt()
    // Popularity goes through mapNumeric with a lambda that multiplies each value by 100, so a
    // filter value of 5 reaches the query as 500.
    val popularity = filters.filterIsInstance<MediaFilter.Popularity>().firstOrNull().mapNumeric { it * 100 }
    val score = filters.filterIsInstance<MediaFilter.Score>().firstOrNull().numericToEqualityInt()
    // Start and end year filters share the MediaFilter.Year type and are told apart by which. Each
    // yields a greater/lesser pair that is destructured into two date bounds.
    val (startDateGreater, startDateLesser) = filters.filterIsInstance<MediaFilter.Year>().firstOrNull { it.which == MediaFilter.Year.Which.Start }.yearRange()
    val (endDateGreater, endDateLesser) = filters.filterIsInstance<MediaFilter.Year>().firstOrNull { it.which == MediaFilter.Year.Which.End }.yearRange()
    val season = filters.filterIsInstance<MediaFilter.Season>().firstOrNull()
    // Season and season year both come from the same single Season filter, and both are null when
    // it is absent.
    val seasonSeason = season?.season
    val seasonYear = season?.year

    // toNonEmptyListOrNull turns an empty selection into null, so an In or NotIn list is either
    // null or holds at least one value. For example, one genre marked In and none marked NotIn
    // gives genreIn with one entry and genreNotIn null.
    val genreIn = genre.filter { it.include == Include.In }.map { it.value }.toNonEmptyListOrNull()
    val genreNotIn = genre.filter { it.include == Include.NotIn }.map { it.value }.toNonEmptyListOrNull()
    val tagIn = tag.filter { it.include == Include.In }.map { it.value }.toNonEmptyListOrNull()
    val tagNotIn = tag.filter { it.include == Include.NotIn }.map { it.value }.toNonEmptyListOrNull()
    val minTagRank = filters.filterIsInstance<MediaFilter.MinTagRank>().firstOrNull()?.value
    val statusIn = status.filter { it.include == Include.In }.map { it.status }.toNonEmptyListOrNull()
    val statusNotIn = status.filter { it.include == Include.NotIn }.map { it.status }.toNonEmptyListOrNull()
    val formatIn = format.filter { it.include == Include.In }.map { it.format }.toNonEmptyListOrNull()
    val formatNotIn = format.filter { it.include == Include.NotIn }.map { it.format }.toNonEmptyListOrNull()
    // Licensors have no include mode, so every Licensor filter counts as an inclusion.
    val licensedByIn = filters.filterIsInstance<MediaFilter.Licensor>().map { it.name }.toNonEmptyListOrNull()
    val countryOfOrigin = filters.filterIsInstance<MediaFilter.Country>().firstOrNull()?.country
    val source = filters.filterIsInstance<MediaFilter.Source>().map { it.source }.toNonEmptyListOrNull()
    // isLicensed is false only when the IsDoujin filter is present; otherwise null is passed
    // rather than true.
    val isLicensed = if (filters.contains(MediaFilter.IsDoujin)) false else null
    val onList = filters.filterIsInstance<MediaFilter.OnList>().firstOrNull()?.value
    // Unlike isLicensed, isAdult is never null: it is true when the IsAdult filter is present and
    // false otherwise.
    val isAdult = filters.contains(MediaFilter.IsAdult)

    // MediaQueryInput is built from positional arguments, so this order must match its
    // constructor's parameter order; a swap between two arguments of the same type would compile
    // and silently move a constraint.
    val queryParams = MediaQueryInput(
        genreIn,
        genreNotIn,
        tagIn,
        tagNotIn,
        minTagRank,
        statusIn,
        statusNotIn,
        formatIn,
        formatNotIn,

        seasonSeason,
        seasonYear,
        episodes,
        duration,
        chapters,
        volumes,
        popularity,
        score,

        startDateGreater,
        startDateLesser,
        endDateGreater,
        endDateLesser,

        licensedByIn,
        countryOfOrigin,
        source,
        isLicensed,
        onList,
        isAdult,
    )
    // first() suspends until the store emits and takes only its current value, so later changes to
    // the stored options do not affect this request.
    val localStorage = store.data.first()
    // viewerDisplayOptions may be null, and then titleLanguage is null too, which the title sort
    // below treats like an unknown language.
    val titleLanguage = localStorage.viewerDisplayOptions?.titleLanguage

    // assign sort
    val sort = when (sortMode) {
        // Only title sorting depends on the stored title language, because each language sorts on
        // a different title field.
        MediaSortMode.Title -> {
            when (titleLanguage) {
                UserTitleLanguage.ROMAJI, UserTitleLanguage.ROMAJI_STYLISED -> {
                    if (descending) {
                        MediaSort.TITLE_ROMAJI_DESC
                    } else {
                        MediaSort.TITLE_ROMAJI
                    }
                }
                UserTitleLanguage.ENGLISH, UserTitleLanguage.ENGLISH_STYLISED -> {
                    if (descending) {
                        MediaSort.TITLE_ENGLISH_DESC
                    } else {
                        MediaSort.TITLE_ENGLISH
                    }
                }
                UserTitleLanguage.NATIVE, UserTitleLanguage.NATIVE_STYLISED -> {
                    if (descending) {
                        MediaSort.TITLE_NATIVE_DESC
                    } else {
                        MediaSort.TITLE_NATIVE
                    }
                }
                // no or unknown title language falls back to romaji
                else -> {
                    if (descending) {
                        MediaSort.TITLE_ROMAJI_DESC
                    } else {
                        MediaSort.TITLE_ROMAJI
                    }
                }
            }
        }
        else -> {
            // Every other mode carries its own ascending and descending MediaSort. The chosen sort
            // is sent as a one-element sortBy list of its raw value, while countryIn,
            // isAdultExcluded and perPage are always passed as null.
            if (descending) {
                sortMode.descSort
            } else {
                sortMode.ascSort
            }
        }
    }

    // A blank or whitespace-only search is sent as null.
    return repository.getPageMedia(
        page = page,
        type = type,
        search = search.ifBlank { null },
        genreIn = queryParams.genreIn,
        genreNotIn = queryParams.genreNotIn,
        tagIn = queryParams.tagIn,
        tagNotIn = queryParams.tagNotIn,
        statusIn = queryParams.statusIn,
        statusNotIn = queryParams.statusNotIn,
        formatIn = queryParams.formatIn,
        formatNotIn = queryParams.formatNotIn,
        season = queryParams.season,
        seasonYear = queryParams.seasonYear,
        startDateGreater = queryParams.startDateGreater,
        startDateLesser = queryParams.startDateLesser,
        endDateGreater = queryParams.endDateGreater,
        endDateLesser = queryParams.endDateLesser,
        episodes = queryParams.episodes.exactly,
        episodesGreater = queryParams.episodes.greater,
        episodesLesser = queryParams.episodes.lesser,
        duration = queryParams.duration.exactly,
        durationGreater = queryParams.duration.greater,
        durationLesser = queryParams.duration.lesser,
        chapters = queryParams.chapters.exactly,
        chaptersGreater = queryParams.chapters.greater,
        chaptersLesser = queryParams.chapters.lesser,
        volumes = queryParams.volumes.exactly,
        volumesGreater = queryParams.volumes.greater,
        volumesLesser = queryParams.volumes.lesser,
        score = queryParams.score.exactly,
        scoreGreater = queryParams.score.greater,
        scoreLesser = queryParams.score.lesser,
        popularity = queryParams.popularity.exactly,
        popularityGreater = queryParams.popularity.greater,
        popularityLesser = queryParams.popularity.lesser,
        country = queryParams.country,
        countryIn = null,
        isLicensed = queryParams.isLicensed,
        licensedBy = queryParams.licensedByIn,
        isAdult = queryParams.isAdult,
        isAdultExcluded = null,
        perPage = null,
        sortBy = nonEmptyListOf(sort.rawValue),
        minTagRank = queryParams.minTagRank,
        sourceIn = queryParams.sourceIn,
        onList = queryParams.onList
    )
}
