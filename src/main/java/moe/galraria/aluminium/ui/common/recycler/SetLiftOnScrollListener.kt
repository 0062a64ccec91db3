/*
 * Connects a RecyclerView or NestedScrollView to a BackgroundOnLiftListener so the header lifts
 * while content is scrolled away from its top.
 */
package moe.galraria.aluminium.ui.common.recycler

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * Lifts the header while the list is scrolled away from its top.
 */
fun RecyclerView.setLiftOnScrollListener(listener: BackgroundOnLiftListener) {
    addOnScrollListener(LiftOnScrollListener(listener))
}

/**
 * Lifts the header while the view is scrolled away from its top; like LiftOnScrollListener, each
 * change calls animateLift once.
 */
fun NestedScrollView.setLiftOnScrollListener(listener: BackgroundOnLiftListener) {
    setOnScrollChangeListener(object : LiftOnNestedScrollListener(listener) {
        private var lifted = false

        override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // canScrollVertically(-1) turns false only at the top.
            val canScrollUp = v.canScrollVertically(-1)
            // Only changes call animateLift: scrolling from 0 to 30 lifts once, further scrolling
            // calls nothing, and returning to the top calls animateLift(false).
            if (canScrollUp != lifted) {
                lifted = canScrollUp
                listener.animateLift(lift = canScrollUp)
            }
        }
    })
}
