/*
 * Routes a long press on a list item to a handler stored on the item, with kind choosing which
 * item type and binding type the captured target and binding are cast to. The caller must pair
 * kind with a matching target and binding; a mismatch surfaces only at press time as a
 * ClassCastException. Most branches hand over the pressed view plus one view from the binding, but
 * several substitute the item's own fields. Any kind above 9 treats target itself as a function
 * that receives the view and the binding's ivMediaCover.
 */
package app.ui.clicks

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView
import moe.galraria.aluminium.databinding.ItemForumThreadCardBinding
import moe.galraria.aluminium.databinding.ItemInProgressBinding
import moe.galraria.aluminium.databinding.ItemMediaBinding
import moe.galraria.aluminium.databinding.ItemMediaCardBinding
import moe.galraria.aluminium.databinding.ItemMediaCozyRolesBinding
import moe.galraria.aluminium.databinding.ItemMediaCozyVoiceRoleBinding
import moe.galraria.aluminium.databinding.ItemMediaDetailedBinding
import moe.galraria.aluminium.databinding.ItemMediaListBinding
import moe.galraria.aluminium.databinding.ItemScheduleEpisodeBinding
import moe.galraria.aluminium.features.forum.ui.browser.ForumThreadCardItem
import moe.galraria.aluminium.features.home.adapter.InProgressItem
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.MediaListCardItem
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.MediaListItem
import moe.galraria.aluminium.features.schedule.adapter.EpisodeItem
import moe.galraria.aluminium.featuresexp.browse.media.ui.list.MediaDetailedItem
import moe.galraria.aluminium.featuresexp.mediadetails.adapter.MediaItem
import moe.galraria.aluminium.featuresexp.page_person.adapter.MediaCozyStaffRoleItem
import moe.galraria.aluminium.featuresexp.page_person.adapter.MediaCozyVoiceRoleItem
import moe.galraria.aluminium.featuresexp.page_person.adapter.NestedMediaItem

/**
 * Dispatches `onLongClick(view)` for item-binding-pattern adapter items, passing the
 * item's handler the clicked view together with a view from its binding.
 * The long click is always consumed.
 */
class ItemLongClickDispatcher(
    private val target: Any,
    private val binding: ViewBinding,
    private val kind: Int,
) : View.OnLongClickListener {
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override fun onLongClick(view: View): Boolean = when (kind) {
        // The factory receives the item and its binding, not the pressed view.
        0 -> {
            (target as MediaDetailedItem).payloadFactory.invoke(target, binding as ItemMediaDetailedBinding)
            true
        }
        1 -> {
            // onLongClick is nullable here. When it is null nothing runs, but the press is still
            // consumed. The item's thread is passed, not a view.
            val b = binding as ItemForumThreadCardBinding
            (target as ForumThreadCardItem).onLongClick?.invoke(target.thread)
            true
        }
        // The item's mediaView is passed in place of the pressed view, paired with the binding's
        // image.
        2 -> {
            val b = binding as ItemMediaBinding
            val item = target as MediaItem
            item.handler.invoke(item.mediaView, b.image)
            true
        }
        // Although this is a long press, it calls the item's onIndicatorClick, with the binding's
        // imageFallingBehind view.
        3 -> {
            val b = binding as ItemInProgressBinding
            val item = target as InProgressItem
            item.onIndicatorClick.invoke(view, b.imageFallingBehind)
            true
        }
        4 -> {
            val b = binding as ItemMediaCozyRolesBinding
            val item = target as MediaCozyStaffRoleItem
            item.listener.invoke(view, b.imageCover)
            true
        }
        5 -> {
            val b = binding as ItemMediaCozyVoiceRoleBinding
            val item = target as MediaCozyVoiceRoleItem
            item.onLongClickHandler.invoke(view, b.imageCover)
            true
        }
        // As in kind 2, the item's mediaView replaces the pressed view; the second argument is the
        // whole row, the binding's root.
        6 -> {
            val b = binding as ItemMediaListBinding
            val item = target as NestedMediaItem
            item.onLongClickHandler.invoke(item.mediaView, b.root)
            true
        }
        // onUpdate is nullable; when it is null no handler runs, yet the press is still consumed.
        7 -> {
            val b = binding as ItemMediaCardBinding
            val item = target as MediaListCardItem
            item.onUpdate?.invoke(view, b.coverImage)
            true
        }
        // The second argument is the item's model rather than a view from the binding.
        8 -> {
            val b = binding as ItemMediaListBinding
            val item = target as MediaListItem
            item.onLongClickCallback?.invoke(view, item.model)
            true
        }
        // Neither the pressed view nor the binding reaches the handler; only the item's status is
        // passed.
        9 -> {
            val b = binding as ItemScheduleEpisodeBinding
            val item = target as EpisodeItem
            // A long press on the card does what a tap does: the item's navigation action.
            item.onClick.invoke(item.status)
            true
        }
        else -> {
            (target as ((View, ShapeableImageView) -> Unit))
                .invoke(view, (binding as ItemMediaListBinding).ivMediaCover)
            true
        }
    }
}
