/*
 * Stores an async result on a thread body item and then notifies the item with a tag naming which
 * field changed, Like or Sub.
 */
package app.forum.thread

import moe.galraria.aluminium.core.data.api.LikeResult
import moe.galraria.aluminium.features.forum.ui.thread.adapter.ThreadBodyItem

class ThreadBodyCallback(
    private val item: ThreadBodyItem,
    private val action: Int
) : (Any?) -> Unit {

    // 0: a like result arrived, else: the subscription state changed
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                // A value of another type makes the cast throw before any state is changed.
                item.likeResult = value as LikeResult
                item.notifyChanged("Like")
            }
            else -> {
                item.subscribed = value as Boolean
                item.notifyChanged("Sub")
            }
        }
    }
}
