/*
 * Holds an immutable snapshot of the media list screen, with a new copy made for each change.
 * isUnfiltered, items and sortLabel are all derived from the stored fields. items is computed
 * lazily, at most once per snapshot: it narrows the sections to the chosen list, keeps only the
 * entries that pass matches against every set filter, and sorts what remains.
 */
package moe.galraria.aluminium.v1.features.medialist.ui

import moe.galraria.aluminium.core.data.api.medialist.DefaultMediaList
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.core.data.api.medialist.MediaList
import moe.galraria.aluminium.core.data.api.medialist.MediaListSectionGroup
import moe.galraria.aluminium.core.data.api.medialist.getListStatus
import moe.galraria.aluminium.features.medialistbrowser.ui.sortByEndDate
import moe.galraria.aluminium.features.medialistbrowser.ui.sortByName
import moe.galraria.aluminium.features.medialistbrowser.ui.sortByProgress
import moe.galraria.aluminium.features.medialistbrowser.ui.sortByScore
import moe.galraria.aluminium.features.medialistbrowser.ui.sortByStartDate
import moe.galraria.aluminium.v1.core.data.networking.error.ApiError
import moe.galraria.aluminium.v1.features.medialist.domain.MediaListFilters

/**
 * Everything the media list screen shows. [items] is derived: the sections of [data] narrowed to
 * [selectedList] and [filters], each sorted by [comparator] (reversed when [descending]), with
 * emptied sections left out.
 */
data class MediaListUiState(
    val isLoading: Boolean,
    val error: ApiError?,
    val selectedList: MediaList?,
    val data: UiMediaList?,
    val filters: MediaListFilters,
    val descending: Boolean,
    val revealAnimationsRan: Boolean,
    val comparator: Comparator<MediaAndEntryView>?,
) {
    val isUnfiltered: Boolean
        get() = filters.isEmpty && selectedList == null

    /**
     * Caching is sound because every field is a val; copy() creates a new instance with its own
     * empty cache.
     */
    val items: List<MediaListSectionGroup> by lazy {
        val collection = data?.collection ?: return@lazy emptyList()
        // A reversed comparator still treats ties as equal, and sortedWith is stable, so tied
        // entries keep their delivered order in both directions; with no comparator, entries are
        // not re-sorted.
        val order = comparator?.let { if (descending) it.reversed() else it }
        collection
            .filter { group ->
                when (val list = selectedList) {
                    // A default list matches sections by status, and any other list matches by
                    // name ignoring case; for example, a chosen list named "Rewatch" also matches
                    // a section named "rewatch".
                    null -> true
                    // The summed "Completed" row matches every completed section.
                    is DefaultMediaList -> group.section.getListStatus() == list.status
                    else -> group.section.name.equals(list.name, ignoreCase = true)
                }
            }
            .map { group ->
                val entries = group.entries.filter { matches(it) }
                // A new group is built so the section keeps its header while holding only the
                // entries that passed the filters.
                MediaListSectionGroup(group.section, if (order != null) entries.sortedWith(order) else entries)
            }
            .filterNot { it.entries.isEmpty() }
    }

    /**
     * The text shown beside each entry for the current sort, when that sort has one.
     */
    val sortLabel: ((MediaAndEntryView) -> String?)?
        get() {
            // Only a comparator equal to one held by these five modes gets a label; no comparator,
            // or any other comparator, returns null.
            val mode = listOf(sortByName, sortByScore, sortByProgress, sortByStartDate, sortByEndDate)
                .firstOrNull { it.comparator == comparator } ?: return null
            // A mode without a subject shows no label column; when a subject gives null for one
            // entry, only that entry's label is null.
            val subject = mode.subject ?: return null
            return { view -> subject(view)?.toString() }
        }

    private fun matches(entry: MediaAndEntryView): Boolean {
        val media = entry.media
        // A blank search, such as spaces only, counts as no search.
        val search = filters.search?.takeIf { it.isNotBlank() }
        // The search matches any of the three titles, ignoring case.
        val matchesSearch = search == null || listOf(media.title.romaji, media.title.english, media.title.native)
            .any { it?.contains(search, ignoreCase = true) == true }
        // Every set filter must hold. Genres requires all chosen genres, so with Action and Drama
        // chosen, an entry tagged only Action is dropped. A year range rejects entries with no
        // season year.
        return matchesSearch
                && (filters.format == null || media.format == filters.format)
                && (filters.status == null || media.status == filters.status)
                && (filters.genres == null || media.genres.containsAll(filters.genres))
                && (filters.country == null || media.country == filters.country)
                && (filters.yearRange == null || media.seasonYear?.let { it in filters.yearRange.intRange } == true)
    }
}
