package moe.galraria.aluminium.v1.features.notifications.ui.group

import moe.galraria.aluminium.v1.core.data.networking.error.ApiError

/**
 * A null error means no failure. The list items are untyped and are passed to parseItems as they
 * are.
 */
data class NotificationGroupUiState(
    val isLoading: Boolean,
    val error: ApiError?,
    val list: List<Any>
)
