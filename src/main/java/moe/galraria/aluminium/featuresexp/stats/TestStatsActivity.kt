/*
 * Runs a standalone chart demo. onCreate provides the default chart palette and invokes a
 * DispatchingLambda built from the two sample series. The Set enum names which series is shown.
 */
package moe.galraria.aluminium.featuresexp.stats

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.compose2.DispatchingLambda
import moe.galraria.aluminium.featuresexp.stats.ui.charts.ChartColors
import moe.galraria.aluminium.featuresexp.stats.ui.charts.localChartColors

/**
 * A test screen for the stats charts: a bar chart of one of two sample data sets, with a button
 * that switches between them.
 */
class TestStatsActivity : ComponentActivity() {

    /**
     * The data set the chart shows. AnimeCount is the first set, under the name the chart content
     * checks for.
     */
    enum class Set {
        Standard,
        Bonus;

        companion object {
            /**
             * An alias, not a third value, so the enum still holds only Standard and Bonus.
             */
            val AnimeCount = Standard
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The charts read their palette from localChartColors, which has no default.
        setContent {
            CompositionLocalProvider(localChartColors provides ChartColors.defaultColors) {
                @Suppress("UNCHECKED_CAST")
                val content = DispatchingLambda(animeCounts, 17, cumulativeCounts) as @Composable () -> Unit
                content()
            }
        }
    }

    /**
     * The running totals work out to 120, 200, 400, 445 and 605. Both series fit their ranges: the
     * counts peak at 200 of 250 and the totals at 605 of 1200.
     */
    companion object {
        /** Sample counts per slot for the first set, drawn against a range of 250 in steps of 50. */
        val animeCounts = listOf(120.0, 80.0, 200.0, 45.0, 160.0)

        /** The running totals of the same counts, drawn against a range of 1200 in steps of 200. */
        val cumulativeCounts = animeCounts.runningReduce { total, count -> total + count }
    }
}
