/*
 * Forwards a long press to one of several handlers reached through a single captured object, which
 * is cast according to kind. A kind that does not match the target throws ClassCastException at
 * press time. Handlers of nullable type are skipped when null, yet the press is still consumed.
 */
package app.ui.clicks

import android.content.Intent
import android.view.View
import moe.galraria.aluminium.features.forum.ui.thread.adapter.ThreadCommentItem
import moe.galraria.aluminium.features.home.HomeFragment
import moe.galraria.aluminium.features.home.adapter.InProgressItem
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.MediaListCompactItem
import moe.galraria.aluminium.features.settings.local.SettingsDeveloperActivity
import moe.galraria.aluminium.featuresexp.browse.media.ui.list.MediaCardItem
import moe.galraria.aluminium.featuresexp.media.details.social.FriendEntryItem
import moe.galraria.aluminium.featuresexp.mediadetails.adapter.TagItem
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostReplyItem2
import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.PostMediaListItem2
import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.PostTextItem2
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.MediaGridItem
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity

/**
 * Forwards `onLongClick(view)` to the handler of the captured [target]; [kind] selects
 * the target's type. The long click is always consumed.
 */
class LongClickDispatcher(
    private val kind: Int,
    private val target: Any,
) : View.OnLongClickListener {
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override fun onLongClick(view: View): Boolean {
        val t = target
        // Kinds 0 to 10 each name a type; any larger value casts target to UserActivity and calls
        // its onLongClick without the view.
        when (kind) {
            0 -> (t as MediaCardItem).bindAction.invoke(view)
            1 -> (t as FriendEntryItem).clickListener.onClick(view)
            2 -> (t as ThreadCommentItem).commentOptionsHandler?.invoke(view)
            3 -> (t as TagItem).longClickListener?.invoke(view)
            // requireContext throws IllegalStateException if the fragment is not attached when the
            // press arrives.
            4 -> {
                val f = t as HomeFragment
                f.startActivity(Intent(f.requireContext(), SettingsDeveloperActivity::class.java))
            }
            // The handler takes no arguments, so the pressed view is dropped.
            5 -> (t as InProgressItem).onLongClick.invoke()
            // The clicked view is passed with the item's own model.
            6 -> (t as MediaListCompactItem).onLongClickCallback?.invoke(view, t.model)
            // The post id comes first, then the pressed view.
            7 -> {
                val pri = t as PostReplyItem2
                pri.replyActionListener.longClick.invoke(pri.postId, view)
            }
            // Kinds 8 and 9 both route a long press into the listener's onMediaClick, each with
            // its own itemId.
            8 -> {
                val pmi = t as PostMediaListItem2
                pmi.listener.onMediaClick(view, pmi.itemId)
            }
            9 -> {
                val pti = t as PostTextItem2
                pti.listener.onMediaClick(view, pti.itemId)
            }
            10 -> (t as MediaGridItem).onLongClick?.invoke(view)
            else -> (t as UserActivity).onLongClick()
        }
        return true
    }
}
