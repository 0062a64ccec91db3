/*
 * Supplies a NestedScrollView as the sheet's inner view, so a subclass can show one view that
 * scrolls beneath the sheet header. SheetFragment calls createInnerView while building its view,
 * after viewController exists, and adds the result to the content frame. getContentView then
 * returns the same scroll view for the insets listener and full-height sizing. setContentView
 * works only after that step.
 */
package moe.galraria.aluminium.ui.common.sheetsnew

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import moe.galraria.aluminium.R
import moe.galraria.aluminium.dev.convenience.programmatic.addChildView
import moe.galraria.aluminium.ui.common.recycler.BackgroundOnLiftListener
import moe.galraria.aluminium.ui.common.recycler.setLiftOnScrollListener
import moe.galraria.convenience.resolveColor

open class NestedScrollViewSheetFragment : SheetFragment() {

    private lateinit var nestedScrollView: NestedScrollView

    /**
     * Lazy, so viewController.header and the context are read only on first use inside
     * createInnerView, after onCreateView has built the controller.
     */
    private val liftListener: BackgroundOnLiftListener by lazy {
        BackgroundOnLiftListener(
            viewController.header,
            requireContext().resolveColor(R.attr.colorSurfaceContainerLow),
            requireContext().resolveColor(R.attr.colorSurfaceContainerHigh)
        )
    }

    final override fun getContentView(): View = nestedScrollView

    final override fun createInnerView(): View = NestedScrollView(requireContext(), null).apply {
        overScrollMode = View.OVER_SCROLL_NEVER
        setId(R.id.recyclerView)

        layoutParams = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            CoordinatorLayout.LayoutParams.MATCH_PARENT
        ).apply {
            behavior = AppBarLayout.ScrollingViewBehavior()
        }

        requestLayout()

        clipChildren = false
        clipToPadding = false

        isNestedScrollingEnabled = true
    }.also {
        nestedScrollView = it
        it.setLiftOnScrollListener(liftListener)
    }

    /**
     * The previous child is removed first, so passing null leaves the scroll view empty.
     */
    fun setContentView(view: View?) {
        nestedScrollView.removeAllViews()
        nestedScrollView.addChildView(view ?: return)
    }
}
