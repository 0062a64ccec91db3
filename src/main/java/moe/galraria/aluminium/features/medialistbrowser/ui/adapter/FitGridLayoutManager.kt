/*
 * Sets the grid's span count to the usable width (or height, for horizontal orientation) divided
 * by a fixed column width. The count is recomputed during layout whenever the size changes or a
 * recompute is pending, and each recompute is reported through onSpanCountChanged before the base
 * grid lays out its children.
 */
package moe.galraria.aluminium.features.medialistbrowser.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class FitGridLayoutManager(context: Context, columnWidth: Int) :
    GridLayoutManager(context, 1) {

    private var lastWidth = 0
    private var lastHeight = 0

    /**
     * Stays -1 unless the constructor receives a positive width. While it is -1, the span count is
     * never adjusted and keeps its initial value of 1.
     */
    private var columnWidth: Int = -1

    private var spanCountDirty = true

    var onSpanCountChanged: (spanCount: Int) -> Unit = {}

    init {
        if (columnWidth > 0 && columnWidth != -1) {
            this.columnWidth = columnWidth
            spanCountDirty = true
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val width = getWidth()
        val height = getHeight()
        if (columnWidth > 0 && width > 0 && height > 0) {
            // Fit as many columns as the space along the orientation allows, at least one
            if (spanCountDirty || lastWidth != width || lastHeight != height) {
                val totalSpace: Int = if (orientation == RecyclerView.VERTICAL) {
                    width - paddingLeft - paddingRight
                } else {
                    height - paddingTop - paddingBottom
                }
                // For example, 1000 px of usable space with 300 px columns gives 3 columns, while
                // 200 px gives 0, which is raised to 1.
                val spanCount = max(1, totalSpace / columnWidth)
                setSpanCount(spanCount)
                onSpanCountChanged(spanCount)
                spanCountDirty = false
            }
        }
        lastWidth = width
        lastHeight = height
        super.onLayoutChildren(recycler, state)
    }
}
