/*
 * Screen state with a loading flag that starts true and an optional exception.
 */
package moe.galraria.aluminium.ui.common

data class PureUiState(
    val isLoading: Boolean = true,
    val error: Exception? = null
)
