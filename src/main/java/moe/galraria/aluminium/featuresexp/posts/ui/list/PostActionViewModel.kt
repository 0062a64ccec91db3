package moe.galraria.aluminium.featuresexp.posts.ui.list

import kotlinx.coroutines.flow.StateFlow

interface PostActionViewModel {
    fun onDeletePost(postId: Int)
    /**
     * Null means no signed-in user, so the sheet then omits delete.
     */
    val currentUserId: StateFlow<Int?>
    fun onToggleNotifications(postId: Int, subscribe: Boolean)
    fun onReplyRequested(position: Int)
}
