/*
 * Removes a filter from the filter map and forces the paged results to reload.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui

import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter

internal fun BrowseMediaViewModel.removeFilter(oldFilter: MediaFilter) {
    // Only the last matching entry goes; with no match the map is left as is.
    mutableMapState.update {
        it.entries.lastOrNull { (_, value) -> value == oldFilter }
            ?.key?.let(it::minus)
            ?: it
    }
    pagedResults.invalidate()
}
