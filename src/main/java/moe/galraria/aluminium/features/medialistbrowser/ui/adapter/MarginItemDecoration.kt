/*
 * Adds spacing around grid cells whose item extras contain "Inset". Each cell's left and right
 * gaps are split by its span index, so the grid's outer edges use horizontalSpacing. Cells tagged
 * "Inset_BottomOnly" get a bottom gap of horizontalSpacing.
 */
package moe.galraria.aluminium.features.medialistbrowser.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.viewbinding.GroupieViewHolder

class MarginItemDecoration(
    private val horizontalSpacing: Float,
    private val verticalSpacing: Float,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val vh = parent.getChildViewHolder(view)
        if (vh is GroupieViewHolder<*>) {
            if (vh.item.extras.containsKey("Inset")) {
                // Expects a grid layout: any other layout manager or layout params makes these
                // casts throw.
                val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams

                val manager = parent.layoutManager as GridLayoutManager

                val span = layoutParams.spanSize.toFloat()
                val columns = manager.spanCount / span
                val index = layoutParams.spanIndex / span

                // With 3 columns of span 1, index 0 gives fractions 1 and 1/3, index 1 gives 2/3
                // and 2/3, and index 2 gives 1/3 and 1. A fraction of exactly 1 marks an outer
                // edge.
                val startFraction = (columns - index) / columns
                val endFraction = (index + 1) / columns

                var spacingTop = verticalSpacing * startFraction
                var spacingBottom = verticalSpacing * endFraction

                // The outer edges of the grid use the horizontal spacing instead
                spacingTop = if (spacingTop == verticalSpacing) horizontalSpacing * startFraction else spacingTop
                spacingBottom = if (spacingBottom == verticalSpacing) horizontalSpacing * endFraction else spacingBottom

                outRect.left = spacingTop.toInt()
                outRect.right = spacingBottom.toInt()
                outRect.bottom = verticalSpacing.toInt()
            }
            // This check runs after the Inset block, so for items that carry both keys it
            // overrides the bottom value set there.
            if (vh.item.extras.containsKey("Inset_BottomOnly")) {
                outRect.bottom = horizontalSpacing.toInt()
            }
        }
    }

}
