/*
 * Holds a screen's loading flag, optional API error and optional retry action, plus a shared
 * loading instance.
 */
package moe.galraria.aluminium.featuresexp.page_person.fragment

import moe.galraria.aluminium.v1.core.data.networking.error.ApiError

data class SimpleUiState(
    val isLoading: Boolean = false,
    val error: ApiError? = null,
    val onRetry: (() -> Unit)? = null
) {
    companion object {
        val LOADING = SimpleUiState(isLoading = true)
    }
}
