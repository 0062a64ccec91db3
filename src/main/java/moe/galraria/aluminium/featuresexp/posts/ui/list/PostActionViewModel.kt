package moe.galraria.aluminium.featuresexp.posts.ui.list

import kotlinx.coroutines.flow.StateFlow

/**
 * The post actions that a post list's view model runs. The names are those its implementers and
 * PostActionRunnable use: onItemChanged deletes the post, setItemChecked sets its subscription and
 * onReplyRequested toggles its like.
 */
interface PostActionViewModel {
    fun onItemChanged(postId: Int)
    /**
     * Null means no signed-in user, so the sheet then omits delete.
     */
    fun currentUserId(): StateFlow<Int?>
    fun setItemChecked(postId: Int, checked: Boolean)
    fun onReplyRequested(postId: Int)
}
