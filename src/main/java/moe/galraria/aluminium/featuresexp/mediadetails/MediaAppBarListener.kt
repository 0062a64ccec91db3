/*
 * Drives the media page's collapsing app bar from the bar's offset ratio, which is assumed to run
 * from collapsedAlpha to expandedAlpha. On every callback it stores the ratio, sets the title's
 * alpha and picks light or dark system bar icons. Only when the ratio crosses collapsedAlpha does
 * it animate the toolbar navigation icon tint between the supplied colour and the default text
 * colour. The expanded flag keeps that animation from restarting on every frame.
 */
package moe.galraria.aluminium.featuresexp.mediadetails

import android.app.Activity
import android.widget.TextView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import moe.galraria.aluminium.dev.animateArgb
import moe.galraria.aluminium.dev.convenience.isDarkThemeActive
import moe.galraria.aluminium.dev.convenience.setLightSystemBars
import moe.galraria.aluminium.ui.AppBarDefaults
import moe.galraria.aluminium.ui.common.AppBarOffsetRatioChangeListener
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor

class MediaAppBarListener(
    val activity: Activity,
    val toolbar: MaterialToolbar,
    private val titleView: TextView,
    val textColorProvider: () -> Int?,
    val isDarkProvider: () -> Boolean?
) : AppBarOffsetRatioChangeListener() {
    val animationDuration = 200L
    val interpolator by lazy { FastOutSlowInInterpolator() }
    /**
     * The collapse threshold is also exposed as maxOffset and marks where expanded flips.
     */
    private val collapseThreshold = AppBarDefaults.collapsedAlpha
    private var offsetRatio = 0f
    val currentOffset get() = offsetRatio
    val maxOffset get() = collapseThreshold
    private var expanded = false

    override fun onOffsetRatioChanged(layout: AppBarLayout, offsetRatio: Float) {
        this.offsetRatio = offsetRatio

        val bottomLimit = AppBarDefaults.expandedAlpha
        val ratioBounded = offsetRatio.coerceAtMost(bottomLimit)
        // Alpha is 0 at or below collapsedAlpha and 1 at or above expandedAlpha; a ratio halfway
        // between them gives 0.5.
        val alpha = (ratioBounded - collapseThreshold).coerceAtLeast(0f) / (bottomLimit - collapseThreshold)
        titleView.alpha = alpha

        activity.setLightSystemBars(
            if (offsetRatio >= collapseThreshold) {
                !activity.isDarkThemeActive()
            } else {
                // Below the threshold, light bars are used only when isDarkProvider returns true;
                // null counts as false.
                isDarkProvider() == true
            }
        )

        val newExpanded = offsetRatio >= collapseThreshold
        if (newExpanded != expanded) {
            expanded = newExpanded
            // A null colour returns early after expanded is updated, so the tint for this crossing
            // is skipped and not retried.
            val color = textColorProvider() ?: return
            val defaultColor = activity.resolveColor(TonalColor.defaultText)

            // The pair is (from, to): when expanded, the tint runs from the supplied colour to the
            // default; otherwise the reverse.
            val colors = if (expanded) color to defaultColor else defaultColor to color
            colors.animateArgb(animationDuration) { animatedColor ->
                toolbar.setNavigationIconTint(animatedColor)
            }
                .apply {
                    // The qualified reference is needed because inside apply the bare name is the
                    // animator's own interpolator property.
                    interpolator = this@MediaAppBarListener.interpolator
                    start()
                }
        }
    }
}
