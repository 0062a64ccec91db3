package moe.galraria.aluminium.ui.common

/**
 * Represents the state for a screen.
 */
data class UiState<T>(val isLoading: Boolean = false, val error: Exception? = null, val data: T? = null)
