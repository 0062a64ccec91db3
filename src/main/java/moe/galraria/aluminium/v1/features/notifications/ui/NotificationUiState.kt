/*
 * Snapshot of the notification screen: the loading flag, the last API error and the current list.
 */
package moe.galraria.aluminium.v1.features.notifications.ui

import moe.galraria.aluminium.v1.core.data.networking.error.ApiError
import moe.galraria.aluminium.v1.features.notifications.domain.UiNotification

data class NotificationUiState(
    val isLoading: Boolean,
    val error: ApiError?,
    val list: List<UiNotification>,
)
