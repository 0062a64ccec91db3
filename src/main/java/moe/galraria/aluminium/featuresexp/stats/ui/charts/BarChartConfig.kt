/*
 * Holds options for BarChart: a minimum bar width and a per-group colour picker whose default
 * returns palette colour 0 for every group.
 */
package moe.galraria.aluminium.featuresexp.stats.ui.charts

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class BarChartConfig<T>(
    val minBarWidth: Dp = Dp.Hairline,
    val getSliceColor: @Composable (T) -> Color = {
        Color(
            localChartColors.current.getColor(
                0
            ).toULong()
        )
    },
)
