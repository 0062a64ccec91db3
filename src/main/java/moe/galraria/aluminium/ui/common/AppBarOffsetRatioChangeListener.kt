/*
 * Maps an AppBarLayout's vertical offset to a collapse ratio, 0 expanded to 1 collapsed, and
 * passes it to onOffsetRatioChanged only when it changes.
 */
package moe.galraria.aluminium.ui.common

import com.google.android.material.appbar.AppBarLayout

import kotlin.math.abs

/**
 * An [AppBarLayout.OnOffsetChangedListener] that exposes a value
 * representing how much of the [AppBarLayout] is collapsed.
 */
abstract class AppBarOffsetRatioChangeListener : AppBarLayout.OnOffsetChangedListener {
    private var offsetRatio: Float = 0f

    abstract fun onOffsetRatioChanged(layout: AppBarLayout, ratio: Float)

    final override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        val newOffsetRatio = when {
            verticalOffset == 0 -> 0f
            // Caught before the division, so a zero scroll range gives 1; otherwise offset -50
            // over range 200 gives 0.25.
            abs(verticalOffset) >= layout.totalScrollRange -> 1f
            else -> abs(verticalOffset).toFloat() / layout.totalScrollRange
        }

        if (offsetRatio != newOffsetRatio) onOffsetRatioChanged(layout, newOffsetRatio)
        offsetRatio = newOffsetRatio
    }
}
