/*
 * App bar behavior that halts its base class's scroller whenever the coordinator asks about
 * dependencies, and never reports one.
 */
package moe.galraria.aluminium.ui.common

import android.view.View
import android.widget.OverScroller

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

/**
 * Custom [AppBarLayout.Behavior] implementation that force-finishes the scroller
 * of its base behavior.
 */
class CustomAppBarBehavior : AppBarLayout.Behavior() {

    private var overScroller: OverScroller? = null

    override fun layoutDependsOn(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View
    ): Boolean {
        if (overScroller == null) {
            // Reads the declared scroller field three classes up once and caches it; a
            // non-OverScroller value leaves it null, so the lookup repeats on the next call.
            val either = CustomAppBarBehavior::class.java.superclass.superclass.superclass
            val field = either.getDeclaredField("scroller").apply { isAccessible = true }
            overScroller = field.get(this) as? OverScroller
        }
        overScroller?.forceFinished(true)
        return false
    }
}
