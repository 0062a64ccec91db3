/*
 * Draws a divider drawable under RecyclerView items and reserves its height as a bottom offset.
 * draw walks the laid-out children and skips any whose Groupie item extras contain SKIP_TAG or
 * that skipPredicate rejects. It paints the divider inside each remaining child's decorated
 * bounds, inset from both sides.
 */
package moe.galraria.aluminium.features.settings.core.deco

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieViewHolder
import kotlin.math.roundToInt
import moe.galraria.aluminium.R
import moe.galraria.convenience.getDrawableCompat

class DividerDeco(
  context: Context,
  private val insetStart: Int,
  private val insetEnd: Int,
  private val skipPredicate: (position: Int) -> Boolean,
) : Deco.ViewHolderDecor, Deco.OffsetDecor {
  private val dividerDrawable = context.getDrawableCompat(R.drawable.divider)
  private val dividerBounds = Rect()

  /**
   * Reserves the divider height below every item, without checking the skip rules.
   */
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    outRect.set(0, 0, 0, dividerDrawable.intrinsicHeight)
  }

  override fun draw(c: Canvas, view: View, parent: RecyclerView, state: RecyclerView.State) {
    parent.layoutManager?.also { layoutManager ->
      c.save()
      val end = insetEnd
      val start: Int
      val right: Int

      // With clipToPadding on, the insets count from the padding edges and drawing is clipped to
      // the padded area. Otherwise the insets count from the RecyclerView edges.
      if (parent.clipToPadding) {
        start = insetStart + parent.paddingLeft
        right = parent.width - parent.paddingRight - end
        c.clipRect(
          start, parent.paddingTop, right,
          parent.height - parent.paddingBottom
        )
      } else {
        start = insetStart
        right = parent.width - end
      }

      // Stops before the last child view, which gets no divider. skipPredicate receives this child
      // index.
      for (i in 0 until parent.childCount - 1) {
        val child = parent.getChildAt(i)
        val layoutParams = child.layoutParams as RecyclerView.LayoutParams

        val holder = parent.getChildViewHolder(child)

        if (
          (holder is GroupieViewHolder && holder.item.extras.containsKey(SKIP_TAG)) ||
          skipPredicate(i)
        ) continue

        // The shared drawable takes each child's alpha, so dividers fade with animated items; for
        // example, an alpha of 0.5 becomes 128.
        val alpha = (child.alpha * 255f).roundToInt()

        dividerDrawable.alpha = alpha

        parent.getDecoratedBoundsWithMargins(child, dividerBounds)

        val offset = dividerBounds.bottom + child.translationY.roundToInt()

        dividerDrawable.setBounds(
          start, (offset - dividerDrawable.intrinsicHeight),
          right, offset
        )

        dividerDrawable.draw(c)
      }
      c.restore()
    }
  }

  companion object {
    const val SKIP_TAG = "SkipDividerDeco"
  }
}
