package moe.galraria.aluminium.featuresexp.exploremedia.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Observe the saved state "search" value, and refresh cached [pagedResults] as needed.
 */
internal suspend fun BrowseMediaViewModel.observeSearch(scope: CoroutineScope) {
    // StateFlow emits its current value first, so collection starts with one delayed refresh.
    savedState.getStateFlow("search", "")
        .collectLatest { refreshAfterDelay(it) }
}
