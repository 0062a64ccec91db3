package moe.galraria.aluminium.featuresexp.posts.ui.list

import android.view.View

/**
 * Actions that post list items report to their host
 */
interface PostActionListener {
    /**
     * Each callback identifies the post by its position in the list.
     */
    fun onPostClick(position: Int)
    fun onMediaClick(view: View, position: Int)
    fun onLikeClick(position: Int)
    fun onReplyClick(position: Int)
    fun onShareClick(position: Int)
    fun onMenuClick(position: Int)
    fun onUserClick(position: Int)
}
