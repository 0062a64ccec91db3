/*
 * Provides two one-argument callbacks, chosen by the constructor used. One is a Compose draw block
 * that strokes an animated sine wave; the other is an image request setup that installs a
 * transition factory. The wave's phase is read from an infinite transition's animated state on
 * every draw, so each redraw shifts the wave. target holds the state or the view model depending
 * on the mode, and only the wave uses color.
 */
package app.preview

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.request.ImageRequest
import moe.galraria.aluminium.v1.features.preview.Preview2ViewModel
import preview.actions.ThresholdTransitionFactory
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.sin
import kotlin.time.TimeSource

class WaveDrawLambda : Function1<Any, Any> {

    /**
     * Only the constructors set this: 0 for the wave, 1 for the image request. invoke treats any
     * value other than 0 as mode 1.
     */
    val mode: Int
    /**
     * The raw bits of a Compose Color. In mode 1 it is 0 and unused.
     */
    val color: Long
    val target: Any

    constructor(color: Long, target: InfiniteTransition.TransitionAnimationState<*, *>) {
        mode = 0
        this.color = color
        this.target = target
    }

    /** The time the image request started, which the mode 1 transition measures from. */
    var mark: TimeSource.Monotonic.ValueTimeMark? = null

    constructor(target: Preview2ViewModel, mark: TimeSource.Monotonic.ValueTimeMark) {
        mode = 1
        this.target = target
        this.color = 0L
        this.mark = mark
    }

    override fun invoke(p1: Any): Any {
        when (mode) {
            0 -> {
                val state = target as State<*>
                with(p1 as DrawScope) {
                    val topLeft = Offset(0.0f, 0.0f)
                    val width = max(abs(size.width), abs(size.height)).toDp()
                    val right = Offset((width - 3.dp).toPx(), 16.dp.toPx())
                    val waveRect = Rect(topLeft.x, topLeft.y, right.x, right.y)
                    // An animated value of 0.25 gives a phase of π/2, which shifts the wave by a
                    // quarter wavelength.
                    val phase = (state.value as Number).toFloat() * (2 * PI)
                    val wavelengthPx = 32.sp.toPx()
                    val ampPx = 2.sp.toPx()
                    // This takes twenty samples per wavelength. The loop writes pointCount + 1
                    // points, so a 160 px wide rect with a 1.6 px step gives 102 points, ending at
                    // x = 161.6, a little past the right edge.
                    val step = wavelengthPx / 20
                    val pointCount = ceil(waveRect.width / step).toInt() + 1
                    val linePath = Path()
                    // Sample a sine wave along the rect's baseline, one point per step
                    if (pointCount >= 0) {
                        var i = 0
                        var x = topLeft.x
                        while (true) {
                            val angle = (x - topLeft.x) / wavelengthPx * 2 * PI
                            // The wave swings by ampPx above and below the rect's bottom edge,
                            // which lies 16 dp below the top.
                            val y = sin(angle + phase) * ampPx + waveRect.bottom
                            if (i == 0) {
                                linePath.moveTo(x, y.toFloat())
                            } else {
                                linePath.lineTo(x, y.toFloat())
                            }
                            x += step
                            if (i == pointCount) break
                            i++
                        }
                    }
                    drawPath(
                        path = linePath,
                        color = Color(color.toULong()),
                        style = Stroke(
                            width = 2.dp.toPx(),
                            cap = StrokeCap.Butt
                        ),
                        blendMode = DrawScope.DefaultBlendMode
                    )
                }
                return Unit
            }

            else -> {
                val model = target as Preview2ViewModel
                val builder = p1 as ImageRequest.Builder
                // mark must still be non-null here, or the !! throws. The second constructor sets
                // it.
                builder.transitionFactory(ThresholdTransitionFactory(model, mark!!))
                return Unit
            }
        }

    }
}
