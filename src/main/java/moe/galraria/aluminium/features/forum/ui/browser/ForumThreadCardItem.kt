/*
 * Shows one forum thread as a card in a Groupie list. Groupie matches items across updates by
 * thread id, through getId and isSameAs, and rebinds when hasSameContentAs finds the thread values
 * unequal. bind first applies the optional overrides to the root card: margins, background colour
 * and width. It then hands content rendering to bindThreadCard with the compact flag and preview
 * index, and wires click handlers that pass the thread back to the caller.
 */
package moe.galraria.aluminium.features.forum.ui.browser

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.core.presentation.dialogs.bindThreadCard
import moe.galraria.aluminium.databinding.ItemForumThreadCardBinding
import moe.galraria.aluminium.dev.InsetsUtility

class ForumThreadCardItem(
  val thread: Thread,
  val applyInsets: Boolean = false,
  val backgroundColor: Int? = null,
  val widthPx: Int? = null,
  val previewIndex: Int? = null,
  val compact: Boolean = true,
  val onLongClick: ((Thread) -> Unit)? = null,
  val onClick: ((Thread) -> Unit)? = null
) : BindableItem<ItemForumThreadCardBinding>() {
  override fun getId(): Long {
    return thread.id.toLong()
  }

  override fun getLayout(): Int {
    return R.layout.item_forum_thread_card
  }

  /**
   * Compares the whole thread with ==, so any difference Thread's equals detects causes a rebind.
   */
  override fun hasSameContentAs(other: Item<*>): Boolean {
    if (other !is ForumThreadCardItem) return false
    return other.thread == thread
  }

  override fun isSameAs(other: Item<*>): Boolean {
    if (other !is ForumThreadCardItem) return false
    return other.thread.id == thread.id
  }

  override fun bind(viewBinding: ItemForumThreadCardBinding, position: Int) {
    viewBinding.root.apply {
      // Zeroes the root's margins through InsetsUtility only when insets are requested.
      if (applyInsets) {
        with(InsetsUtility) { setMargins(0, 0, 0, 0) }
      }

      if (backgroundColor != null) {
        setCardBackgroundColor(backgroundColor)
      }

      // A null width keeps the width from the layout file.
      if (widthPx != null) {
        updateLayoutParams<ViewGroup.LayoutParams> {
          width = widthPx
        }
      }
    }

    viewBinding.bindThreadCard(thread, compact, previewIndex)
    viewBinding.root.setOnClickListener { onClick?.invoke(thread) }
    // With no long-click handler this passes null, removing any listener left on a recycled view;
    // returning true consumes the long press.
    viewBinding.root.setOnLongClickListener(
      onLongClick?.let {
        View.OnLongClickListener { _ ->
          it(thread)
          true
        }
      }
    )
  }

  override fun initializeViewBinding(view: View) = ItemForumThreadCardBinding.bind(view)
}
