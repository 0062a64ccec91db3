package moe.galraria.aluminium.dev

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Matches the refresh indicator background to the color of [appBarLayout] as it lifts.
 */
fun SwipeRefreshLayout.bindRefreshToAppBar(appBarLayout: AppBarLayout) {
    // Each callback sets the indicator background to the color passed as the second argument.
    appBarLayout.addLiftOnScrollListener { _, backgroundColor ->
        setProgressBackgroundColorSchemeColor(backgroundColor)
    }
}
