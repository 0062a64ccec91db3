package moe.galraria.aluminium.featuresexp.exploremedia.ui

import kotlinx.coroutines.delay

/**
 * Refresh cached [pagedResults] after a short delay.
 */
internal suspend fun BrowseMediaViewModel.refreshAfterDelay(search: String) {
    // wait before reloading; a newer search value cancels this one
    delay(800L)

    // Reached only if no newer search cancels the 800 ms wait.
    pagedResults.invalidate()
}
