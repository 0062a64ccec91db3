package moe.galraria.aluminium.ui.common

import moe.galraria.aluminium.v1.core.data.networking.error.ApiError

/**
 * Represents the state for a screen.
 */
data class UiState2<T>(
    val isLoading: Boolean = false,
    val error: ApiError? = null,
    val data: T? = null
)
