package moe.galraria.aluminium.featuresexp.stats

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.galraria.aluminium.featuresexp.stats.ui.charts.Scale
import moe.galraria.aluminium.featuresexp.stats.ui.charts.ScaleLabels
import settings.compose.AnimatedContentLambda

/**
 * The composable lambdas of the stats test screen that capture nothing, so one instance of each
 * serves every composition.
 */
object TestStatsActivityLambdas {
    /** A bar's slot number, under the bar. */
    val `lambda-2`: @Composable BoxScope.(Int) -> Unit = { slot -> Text(slot.toString()) }

    /** The scale's values beside the chart. */
    val `lambda-3`: @Composable (Scale) -> Unit = { scale ->
        ScaleLabels(scale, Modifier) { value -> Text(value.toInt().toString()) }
    }

    /** Nothing is drawn on top of a bar. */
    val `lambda-4`: @Composable BoxScope.(Int) -> Unit = { }

    /** The label of the button that switches the data set. */
    val `lambda-5`: @Composable RowScope.() -> Unit = { Text("Switch data set") }

    /** The scale lines of the selected data set. */
    val `lambda-6`: @Composable AnimatedContentScope.(TestStatsActivity.Set) -> Unit = { AnimatedContentLambda(3)(this, it) }
}
