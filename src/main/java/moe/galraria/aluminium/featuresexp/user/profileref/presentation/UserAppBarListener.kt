/*
 * Drives the user screen's toolbar from the app bar's collapse ratio: it fades the title in, picks
 * light or dark system bars and animates the navigation icon tint between an expanded and a
 * collapsed color. Colors and the banner contrast are read through suppliers on each use, so they
 * can change after construction. currentOffset and isCollapsed remember the last ratio, so a tint
 * animation starts only when the state flips. applyThemeColors can later re-apply the same rules
 * from the stored ratio.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import android.animation.TimeInterpolator
import android.app.Activity
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import kotlin.math.max
import kotlin.math.min
import moe.galraria.aluminium.dev.animateArgb
import moe.galraria.aluminium.dev.convenience.isDarkThemeActive
import moe.galraria.aluminium.dev.convenience.setLightSystemBars
import moe.galraria.aluminium.ui.AppBarDefaults
import moe.galraria.aluminium.ui.common.AppBarOffsetRatioChangeListener

class UserAppBarListener(
        val activity: Activity,
        val toolbar: MaterialToolbar,
        private val titleView: TextView,
        private val expandedColor: () -> Int,
        private val darkThemeSource: () -> Boolean?,
        private val collapsedColor: () -> Int
) : AppBarOffsetRatioChangeListener() {

    private var currentOffset: Float = 0f
    /**
     * Starts false, so the first ratio at or above the threshold triggers a collapse animation.
     */
    private var isCollapsed: Boolean = false

    private val animationDuration = 200L
    /**
     * Loaded on first use, since it needs the activity as a context.
     */
    private val interpolator: TimeInterpolator by lazy {
        AnimationUtils.loadInterpolator(activity, android.R.interpolator.fast_out_slow_in)
    }
    private val darkThemeThreshold = AppBarDefaults.collapsedAlpha

    override fun onOffsetRatioChanged(layout: AppBarLayout, offset: Float) {
        currentOffset = offset
        // The title stays hidden up to the threshold, reaches full opacity at expandedAlpha and
        // rises linearly in between; if the threshold were 0.5 and expandedAlpha 1, a ratio of
        // 0.75 gives (0.75 - 0.5) / 0.5 = 0.5.
        titleView.alpha = max(0f, min(offset, AppBarDefaults.expandedAlpha) - darkThemeThreshold) /
            (AppBarDefaults.expandedAlpha - darkThemeThreshold)

        // once collapsed the system bars follow the app theme, before that they follow darkThemeSource
        val isLight = if (offset >= darkThemeThreshold) {
            !activity.isDarkThemeActive()
        } else {
            darkThemeSource.invoke() == true
        }
        activity.setLightSystemBars(isLight)
        val collapsed = offset >= darkThemeThreshold
        // Reacting only to a transition keeps scroll frames from restarting the animation on every
        // offset change.
        if (collapsed != isCollapsed) {
            isCollapsed = collapsed
            val expanded = expandedColor.invoke()
            val collapsed = collapsedColor.invoke()
            // Collapsing animates from the expanded color to the collapsed one, and expanding goes
            // the other way.
            animateColors(if (isCollapsed) expanded to collapsed else collapsed to expanded)
        }
    }

    private fun animateColors(colors: Pair<Int, Int>) {
        colors.animateArgb(animationDuration) {
            toolbar.setNavigationIconTint(it)
        }.apply {
            interpolator = this@UserAppBarListener.interpolator
            start()
        }
    }

    /**
     * Re-reads all suppliers and animates from the icon's current tint to the color for the stored
     * ratio. With no tint set, it starts from the opposite state's color.
     */
    fun applyThemeColors() {
        activity.setLightSystemBars(
            if (currentOffset >= darkThemeThreshold)
                !activity.isDarkThemeActive()
            else
                darkThemeSource.invoke() == true
        )
        val expanded = expandedColor.invoke()
        val collapsed = collapsedColor.invoke()
        val isCollapsed = currentOffset >= darkThemeThreshold
        val start = (toolbar.navigationIconTint ?: (if (isCollapsed) expanded else collapsed))
        val end = if (isCollapsed) collapsed else expanded
        animateColors(start to end)
    }
}
