/*
 * Draws a vertical value scale for charts, with labels stacked along the left side next to a
 * horizontal line, plus a dashed divider and a dash-pattern helper. ScaleContainer gives the
 * labels a column 12% of the available width and hands the scale to ScaleLabels. ScaleLabels turns
 * the scale into an ordered list of values and emits one label per value. Its custom MeasurePolicy
 * then places each label at a height proportional to its value over the scale's upper bound.
 * dashPathEffect converts a Dp interval to pixels for the current density.
 */
package moe.galraria.aluminium.featuresexp.stats.ui.charts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastForEachIndexed
import androidx.compose.ui.util.fastMap
import kotlin.math.max

/**
 * Draws a single line across the full width at the top edge of a canvas that is as tall as the
 * thickness; a non-null pathEffect, such as the result of dashPathEffect, makes the line dashed.
 */
@Composable
@JvmName("DashedHorizontalDivider")
fun DashedHorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color,
    pathEffect: PathEffect? = null
) {
    Canvas(
        modifier
            .fillMaxWidth()
            .height(thickness)) {
        drawLine(
            color = color,
            strokeWidth = thickness.value,
            start = Offset.Zero,
            end = Offset(x = size.width, y = 0f),
            pathEffect = pathEffect,
        )

    }
}

@Composable
fun ScaleContainer(scale: Scale) {
    // BoxWithConstraints exposes maxWidth, so the label column is sized from the space actually
    // available. For example, 300.dp gives a 36.dp column, and the Canvas takes the remaining
    // width through weight(1f).
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize(),
    ) {
        // calculate width of labels
        val width = maxWidth.times(0.12f)

        Row(verticalAlignment = Alignment.CenterVertically) {
            ScaleLabels(
                scale = scale,
                modifier = Modifier
                    .width(width)
                    .fillMaxHeight(),
            ) {
                Text(it.toString())
            }
            val color = DividerDefaults.color
            val pathEffect = dashPathEffect(10.dp)
            Canvas(modifier = Modifier
                .weight(1f)
                .fillMaxHeight()) {
                drawLine(
                    color = color,
                    strokeWidth = 1f,
                    start = Offset(0f, 0f),
                    end = Offset(x = size.width, y = 0f),
                )
            }
        }
    }
}

@Composable
fun ScaleLabels(
    scale: Scale,
    modifier: Modifier,
    label: @Composable (Double) -> Unit
) {
    // sequence of values to be displayed as labels in the explicit order
    val values = remember(scale) {
        // Always starts at 0.0, whatever range.first is, then steps upward and ends with the exact
        // upper bound. For example, step 25 and range (0, 100) give 0.0, 25, 50, 75, 100, while
        // step 30 gives 0.0, 30, 60, 90, 100.
        buildList<Number> {
            add(0.0)
            var value = scale.step
            while (value < scale.range.second.toDouble()) {
                add(value)
                value += scale.step
            }
            add(scale.range.second)
        }
    }

    // measure logic
    val measurePolicy = remember(values, scale) {
        // Children are matched to values by index, so this relies on each label call emitting
        // exactly one child, in the order of values.
        MeasurePolicy { measurables, constraints ->
            if (measurables.isEmpty()) {
                return@MeasurePolicy layout(constraints.minWidth, constraints.minHeight) {}
            }

            // Let children measure below the incoming minimum size
            val placeables = measurables.fastMap { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }

            // Our simple layout is as big as its widest children
            var width = constraints.minWidth
            var height = constraints.minHeight
            placeables.fastForEach { placeable ->
                width = max(width, placeable.width)
                height = max(height, placeable.height)
            }

            // Define our layout size based on incoming constraints
            layout(width, constraints.maxHeight) {
                val maxHeight = constraints.maxHeight

                // iterate on indexed placeables to know which range-based value to use
                placeables.fastForEachIndexed { index, placeable ->
                    val value = values[index]

                    // The label's bottom edge sits at the value's fraction of the height, measured
                    // from the bottom. For example, with maxHeight 400, value 50 of 100 and a
                    // label 20px tall, yPx is 200 and y is 180. Value 0 lands on the bottom edge,
                    // and the top value is placed with y = -20.
                    val yPx = value.toDouble() / scale.range.second.toDouble() * maxHeight

                    placeable.place(
                        y = maxHeight - (yPx + placeable.height).toInt(),
                        x = 0
                    )
                }
            }
        }
    }
    // Command to trigger layout and measurement
    Layout(
        content = { values.forEach { label(it.toDouble()) } },
        modifier = modifier.fillMaxHeight(),
        measurePolicy = measurePolicy
    )
}

/**
 * With interval 10.dp at density 2, intervalPx is 20, so dashes and gaps are both 20px long,
 * starting with a dash because the phase is 0.
 */
@Composable
fun dashPathEffect(interval: Dp): PathEffect {
    val phase = 0f
    val intervalPx = with(LocalDensity.current) {
        interval.toPx()
    }
    
    return PathEffect.dashPathEffect(floatArrayOf(intervalPx, intervalPx), phase)
}
