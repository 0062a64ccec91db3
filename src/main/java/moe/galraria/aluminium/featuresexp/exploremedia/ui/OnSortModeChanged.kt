package moe.galraria.aluminium.featuresexp.exploremedia.ui

import moe.galraria.aluminium.featuresexp.browse.media.domain.MediaSortMode

/**
 * When [mode] changes, invalidate the data source if it is active.
 */
internal fun BrowseMediaViewModel.onSortModeChanged(mode: MediaSortMode) {
    // The reload reads sortMode.value in loadPage, not this parameter.
    if (pagedResults.isActive()) {
        pagedResults.invalidate()
    }
}
