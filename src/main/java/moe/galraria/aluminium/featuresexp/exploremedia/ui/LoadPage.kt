/*
 * Fetches one browse page using the current screen settings: media type and search text from saved
 * state, the active filters, and the sort order.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.GetMediaPageQuery
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.featuresexp.browse.media.data.getBrowsePage
import moe.galraria.aluminium.type.MediaType

internal suspend fun BrowseMediaViewModel.loadPage(pageNumber: Int): Response<Page<GetMediaPageQuery.Medium>> {
    // Sets loading before the suspending fetch; it stays set until something such as
    // applyPageResult writes false.
    mutableUiState.update { it.copy(isLoading = true) }

    // Missing saved-state values default to anime and an empty search; filters are one snapshot of
    // the map flow's current values.
    @Suppress("UNCHECKED_CAST")
    return getBrowsePage(
        store = localStorage as DataStore<LocalStorage>,
        repository = repository,
        page = pageNumber,
        type = savedState["MediaType"] ?: MediaType.ANIME,
        search = savedState["search"] ?: "",
        filters = mapState.first().values.toList(),
        sortMode = sortMode.value,
        descending = descending.value
    )
}
