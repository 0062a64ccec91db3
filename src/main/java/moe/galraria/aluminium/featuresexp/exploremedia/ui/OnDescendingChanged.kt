package moe.galraria.aluminium.featuresexp.exploremedia.ui

/**
 * When [descending] changes, invalidate the data source if it is active.
 */
internal fun BrowseMediaViewModel.onDescendingChanged(descending: Boolean) {
    // The reload reads descending.value in loadPage, not this parameter.
    if (pagedResults.isActive()) {
        pagedResults.invalidate()
    }
}
