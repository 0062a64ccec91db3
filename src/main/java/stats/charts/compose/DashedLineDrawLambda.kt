/*
 * Draws a single horizontal dashed line across the full width of the draw area, using the given
 * stroke width, colour and path effect.
 */
package stats.charts.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

import kotlin.jvm.functions.Function1

class DashedLineDrawLambda(
    val strokeWidth: Dp,
    val color: Color,
    val pathEffect: PathEffect
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // drawLine takes pixels, so the dp stroke width is converted using the draw scope's
        // density.
        val strokeSize = drawScope.run { strokeWidth.toPx() }
        drawScope.run {
            // The line runs through the middle of the stroke's own thickness
            drawLine(
                start = Offset(0f, strokeWidth.toPx() / 2),
                end = Offset(size.width, strokeWidth.toPx() / 2),
                color = color,
                strokeWidth = strokeSize,
                pathEffect = pathEffect
            )
        }
    }
}
