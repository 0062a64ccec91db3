/*
 * Holds the search screen's state as an immutable value: a loading flag, an optional API error and
 * an optional result.
 */
package moe.galraria.aluminium.features.quicksearch.model

import moe.galraria.aluminium.v1.core.data.networking.error.ApiError

data class SearchUiState(
    val isLoading: Boolean,
    val error: ApiError?,
    val result: SearchResult?
) {
    companion object {
        /**
         * Only isLoading changes, so a loading state still carries the previous error and result.
         */
        fun SearchUiState.copyAsLoading(): SearchUiState =
            copy(isLoading = true)
    }
}
