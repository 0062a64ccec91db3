/*
 * Computes spacing offsets for RecyclerView items: a top gap on the first row after the header
 * items, a bottom gap on each item with its own value for the last item, and fixed left and right
 * gaps. When the predicate rejects an item, its offsets are left as they were.
 */
package moe.galraria.aluminium.features.settings.core.deco

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AutoLayoutDecor(
  val bottomSpacing: Int = 0,
  val leftSpacing: Int = 0,
  val topSpacing: Int = 0,
  val rightSpacing: Int = 0,
  val lastBottomSpacing: Int = 0,
  val headerCount: Int = 0,
  val shouldDecorate: (RecyclerView, RecyclerView.ViewHolder) -> Boolean = { parent, holder -> true },
) : Deco.OffsetDecor {

  init {
    require(headerCount >= 0)
  }

  // Shorthand that reuses leftSpacing for the top, right and last-item bottom spacing, with
  // headerCount 0 and the default predicate.
  constructor(bottomSpacing: Int, leftSpacing: Int) : this(
    bottomSpacing,
    leftSpacing,
    leftSpacing,
    leftSpacing,
    leftSpacing
  )

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val holder = parent.getChildViewHolder(view)

    if (!shouldDecorate(parent, holder)) return

    val spanCount = when (val lm = parent.layoutManager) {
      is GridLayoutManager -> lm.spanCount
      else -> 1
    }

    // Only the first row after the leading headerCount items gets the top spacing.
    val isWrapContentStart = (holder.bindingAdapterPosition.takeIf { it != -1 } ?: holder.oldPosition) in headerCount until (headerCount + spanCount)

    // Example: with headerCount 1 and spanCount 2, positions 1 and 2 get topSpacing. A position of
    // -1 falls back to oldPosition.
    if (isWrapContentStart) {
      outRect.top = topSpacing
    }

    // Uses the absolute adapter position against the total item count, so only the final item of
    // the whole list gets lastBottomSpacing.
    if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
      outRect.bottom = lastBottomSpacing
    } else {
      outRect.bottom = bottomSpacing
    }

    outRect.left = leftSpacing
    outRect.right = rightSpacing
  }
}
