package moe.galraria.aluminium.v1.features.notifications.ui.group

import moe.galraria.aluminium.core.data.api.post.Post
import moe.galraria.aluminium.v1.core.data.networking.error.ApiError

/**
 * A null error means no failure. The posts are passed to parseItems as they are.
 */
data class NotificationGroupUiState(
    val isLoading: Boolean,
    val error: ApiError?,
    val list: List<Post>
)
