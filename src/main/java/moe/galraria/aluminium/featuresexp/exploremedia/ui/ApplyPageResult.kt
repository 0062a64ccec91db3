/*
 * Writes a finished page fetch into the screen state, ending the loading state that loadPage
 * starts.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui

import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.GetMediaPageQuery
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.domain.Page

/**
 * Apply DataSource [response] and [items] to [mutableUiState].
 */
internal fun BrowseMediaViewModel.applyPageResult(
    response: Response<Page<GetMediaPageQuery.Medium>>,
    items: List<GetMediaPageQuery.Medium>
) {
    mutableUiState.update {
        // Null response data falls back to page 0; items come from the caller, not from the
        // response.
        it.copy(
            result = items,
            page = response.data?.currentPage ?: 0,
            isLoading = false,
            error = response.apiError
        )
    }
}
