/*
 * Supplies a RecyclerView as the sheet's inner view and exposes it, so subclasses can attach an
 * adapter once it exists. SheetFragment calls createInnerView during onCreateView and adds the
 * list to the content frame. getContentView returns the same list for the insets listener and
 * full-height sizing.
 */
package moe.galraria.aluminium.ui.common.sheetsnew

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import moe.galraria.aluminium.R
import moe.galraria.aluminium.ui.common.recycler.BackgroundOnLiftListener
import moe.galraria.aluminium.ui.common.recycler.setLiftOnScrollListener
import moe.galraria.convenience.resolveColor

open class RecyclerViewSheetFragment : SheetFragment() {

    /**
     * Set only inside createInnerView; reading it earlier throws.
     */
    lateinit var recyclerView: RecyclerView

    private val liftListener: BackgroundOnLiftListener by lazy {
        BackgroundOnLiftListener(
            viewController.header,
            requireContext().resolveColor(R.attr.colorSurfaceContainerLow),
            requireContext().resolveColor(R.attr.colorSurfaceContainerHigh)
        )
    }

    final override fun getContentView(): View = recyclerView

    final override fun createInnerView(): View = object : RecyclerView(requireContext(), null) {

        // Over-scroll only when the content is taller than the view
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)

            // This is re-evaluated after every layout. A scroll range of 1200 in a view 800 tall
            // allows over-scroll, while 600 in 800 turns it off.
            overScrollMode = when {
                computeVerticalScrollRange() > height -> OVER_SCROLL_ALWAYS
                else -> OVER_SCROLL_NEVER
            }
        }

    }.apply {
        id = R.id.recyclerView

        layoutParams = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            CoordinatorLayout.LayoutParams.MATCH_PARENT
        ).apply {
            behavior = AppBarLayout.ScrollingViewBehavior()
        }

        requestLayout()

        clipChildren = false
        clipToPadding = false

        // LinearLayoutManager defaults to vertical orientation, which matches the vertical
        // scroll-range check in onLayout.
        layoutManager = LinearLayoutManager(context)
        isNestedScrollingEnabled = true
    }.also {
        recyclerView = it
        it.setLiftOnScrollListener(liftListener)
    }


}
