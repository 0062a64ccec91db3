/*
 * Swaps one filter for another in the filter map, then reloads the paged results.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui

import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter

internal fun BrowseMediaViewModel.replaceFilter(oldFilter: MediaFilter, newFilter: MediaFilter) {
    mutableMapState.update {
        // Matches by class, not equality: the last key whose filter shares oldFilter's class is
        // overwritten; otherwise entries equal to oldFilter are dropped and newFilter gets a fresh
        // key.
        val key = it.entries.lastOrNull { (_, value) -> value::class == oldFilter::class }
            ?.key
            ?: BrowseMediaViewModel.nextKey(it)

        if (it.containsKey(key))
            it.toMutableMap().apply { put(key, newFilter) }
        else
            it.filterValues { f -> f != oldFilter } + (key to newFilter)
    }

    pagedResults.invalidate()
}
