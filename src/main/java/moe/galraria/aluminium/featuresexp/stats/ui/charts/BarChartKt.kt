/*
 * Draws a bar chart in Compose. BarChart splits the available width into one equal slot per slice
 * and scales each slice's amount against the scale's maximum to get a bar height. It hands each
 * bar to Bars, which also paints stacked segments. Labels go under each slot, and a legend sits to
 * the right of the chart area. Segment colours, and the default bar and legend colours, read
 * localChartColors, so a palette must be provided above these composables.
 */
@file:JvmName("BarChartKt")

package moe.galraria.aluminium.featuresexp.stats.ui.charts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Both content lambdas receive only the slice's group. The legend lambda receives the scale and is
 * laid out after the chart area.
 */
@Composable
fun <T> BarChart(
    data: Dataset<T>,
    scale: Scale,
    modifier: Modifier,
    config: BarChartConfig<T> = BarChartConfig(),
    scaleLabel: @Composable BoxWithConstraintsScope.() -> Unit = {
        ScaleContainer(scale)
    },
    legend: @Composable (Scale) -> Unit = { legendScale ->
        Column(Modifier.fillMaxHeight()) {
            // Each legend string gets one row. Swatch i uses palette colour i, the same index Bars
            // uses for segment i.
            legendScale.legend.forEachIndexed { index, str ->
                Row(Modifier.padding(start = 8.dp, end = 8.dp, top = 4.dp, bottom = 4.dp)) {
                    Box(
                        Modifier.size(8.dp)
                            .background(Color(localChartColors.current.getColor(index).toULong()))
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(text = str, style = MaterialTheme.typography.overline)
                }
            }
        }
    },
    labelContent: @Composable BoxScope.(data: T) -> Unit,
    valueContent: @Composable BoxScope.(data: T) -> Unit,
) {
    Row(
        modifier, horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The chart area takes all the width the legend leaves. Its constraints supply maxWidth
        // and maxHeight for slot and bar sizes.
        BoxWithConstraints(modifier = Modifier.weight(1f)) {
            // The scale is drawn first, so the bars and labels added after it paint over it.
            scaleLabel()
            val sizePerSlot = maxWidth / data.data.size

            // The fraction amount / scale.max sets the bar height: amount 30 with max 120 gives
            // 0.25, so the bar is a quarter of maxHeight.
            data.data.forEachIndexed { index, datapoint ->
                val value = datapoint.amount / scale.max
                // With 40dp slots, slot 2 starts at x = 80dp. The colour is passed as its raw
                // packed value, and Bars rebuilds the same Color from it.
                Bars(
                    sizePerSlot * index,
                    sizePerSlot,
                    maxHeight * value.toFloat(),
                    datapoint,
                    config.getSliceColor(datapoint.group).value.toLong()
                )
                // Each label sits under its own slot, below the bars; the value content gets only
                // the group, so it must position itself.
                Box(
                    Modifier.align(Alignment.BottomStart).offset(sizePerSlot * index, 24.dp).width(sizePerSlot),
                    contentAlignment = Alignment.Center
                ) { labelContent(datapoint.group) }
                valueContent(datapoint.group)
            }
        }

        legend(scale)
    }
}

/**
 * The x offset centres the bar in its slot: a 40dp slot starting at 80dp puts the bar at (40 - 16)
 * / 2 + 80 = 92dp.
 */
@Composable
@JvmName("Bars")
fun BoxScope.Bars(
    barStartX: Dp,
    width: Dp,
    height: Dp,
    slice: DataSlice<*>,
    color: Long
) {
    // The bar is a fixed 16dp wide and centred within its slot.
    Box(
        Modifier
            .offset((width - 16.dp) / 2 + barStartX, 0.dp)
            .width(16.dp)
            .height(height)
            .align(Alignment.BottomStart)
            .clip(RoundedCornerShape(4.dp, 4.dp, 0.dp, 0.dp))
            .background(color = Color(color.toULong()))
    ) {
        // A slice with only its default single segment draws just the plain bar. Extra segments
        // are overlaid from the top down.
        if (slice.segments.size > 1) {
            Column(
                verticalArrangement = Arrangement.Bottom, modifier = Modifier
                    .align(Alignment.TopCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                slice.segments.forEachIndexed { xx, datum ->
                    if (xx != 0) {
                        // Segment 0 is not drawn and shows through as the bar colour at the
                        // bottom. With amount 10 and segments [6, 4], segment 1 fills the top 40%
                        // of the bar height.
                        val percentage = (datum / slice.amount).toFloat()
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(height * percentage)
                                .background(Color(localChartColors.current.getColor(xx).toULong()))
                        )
                    }
                }
            }
        }
    }
}
