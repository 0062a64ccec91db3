package moe.galraria.aluminium.ui.common.recycler

import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Represents spacing between [RecyclerView] items laid out by a [LinearLayoutManager].
 *
 * @property spacingProvider Amount of space to add after the given item.
 * @property reverseLayout Whether the [RecyclerView] is reverse laid out. In vertical lists the
 * space then goes above each item but the first instead of below each item but the last.
 */
class SpaceBetween(
    private val spacingProvider: (RecyclerView.ViewHolder) -> Int,
    private val reverseLayout: Boolean = false,
) : RecyclerView.ItemDecoration() {
    /**
     * Without a LinearLayoutManager, the offsets stay untouched and an error is logged.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? LinearLayoutManager
        if (layoutManager == null) {
            Log.e("SpaceBetween", "Could not draw offset")
            return
        }

        when (layoutManager.orientation) {
            RecyclerView.HORIZONTAL -> {
                // The final item gets no trailing space.
                if (parent.getChildAdapterPosition(view) != (state.itemCount - 1)) {
                    // In right-to-left layouts "after" lies on the left, so the space moves to the
                    // left edge.
                    if (parent.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                        outRect.right = spacingProvider(parent.getChildViewHolder(view))
                    } else {
                        outRect.left = spacingProvider(parent.getChildViewHolder(view))
                    }
                }
            }
            RecyclerView.VERTICAL -> {
                if (!reverseLayout) {
                    // Here the item count comes from the adapter, and !! throws when none is set.
                    // Item 0 gets no top space in a reversed list.
                    if (parent.getChildAdapterPosition(view) == (parent.adapter!!.itemCount - 1)) return
                } else {
                    if (parent.getChildAdapterPosition(view) == 0) return
                }

                if (reverseLayout) {
                    outRect.top = spacingProvider(parent.getChildViewHolder(view))
                } else {
                    outRect.bottom = spacingProvider(parent.getChildViewHolder(view))
                }
            }
        }
    }
}
