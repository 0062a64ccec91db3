/*
 * Adds spacing around shortcut cells in a GridLayoutManager list and leaves all other items
 * without offsets. It relies on the "Shortcut" position extra from ShortcutItem. Positions below
 * the span count, which form the first row, get a 16dp top gap, and every shortcut gets a 16dp
 * bottom gap. Left and right gaps are split by the cell's span index.
 */
package moe.galraria.aluminium.features.home.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.viewbinding.GroupieViewHolder
import unnamed.dpToPx

class ShortcutItemDecoration: RecyclerView.ItemDecoration() {
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    // View holders that are not Groupie's return early with zero offsets.
    val vh = parent.getChildViewHolder(view).run {
      if (this is GroupieViewHolder<*>) item else return
    }

    if (vh.extras.contains("Shortcut")) {
      val spanSize = (view.layoutParams as GridLayoutManager.LayoutParams).spanSize.toFloat()
      val columnCount = (parent.layoutManager as GridLayoutManager).spanCount.toFloat()
      val base = 16.dpToPx
      val rowCount = vh.extras.getValue("Shortcut") as Int

      if (rowCount < columnCount) {
        outRect.top = base.toInt()
      }

      // Share the horizontal spacing between neighbouring columns by span position
      val totalColumnCount = columnCount / spanSize
      // With 4 columns of span 1, index 0 gets left 16dp and right 4dp, while index 3 gets left
      // 4dp and right 16dp. The right gap of one cell and the left gap of the next always add up
      // to 16dp.
      val start = (totalColumnCount - view.layoutParams.run {
        (this as GridLayoutManager.LayoutParams)
        spanIndex
      }.toFloat() / spanSize) / totalColumnCount
      val end = (view.layoutParams.run {
        (this as GridLayoutManager.LayoutParams)
        spanIndex
      }.toFloat() / spanSize + 1F) / totalColumnCount

      outRect.left = (base * start).toInt()
      outRect.right = (base * end).toInt()
      outRect.bottom = base.toInt()
    }
  }
}
