package moe.galraria.aluminium.featuresexp.posts.ui.list

import kotlinx.coroutines.flow.StateFlow

/**
 * The post actions that a post list's view model runs.
 */
interface PostActionViewModel {
    fun deletePost(postId: Int)
    /**
     * Null means no signed-in user, so the sheet then omits delete.
     */
    fun currentUserId(): StateFlow<Int?>
    fun setSubscribed(postId: Int, subscribed: Boolean)
    fun toggleLike(postId: Int)
}
