/*
 * Draws a horizontally scrollable bar chart inside a BoxWithConstraints content slot, after first
 * emitting the scale content. It takes the bar width from the available width and animates the
 * chart height to the available height. Each data point gets a bar sized by its share of the
 * scale's upper bound, a label box below the chart area and a value box lifted above its bar. When
 * the scope is unchanged and the composer is skipping, the whole body is skipped.
 */
package stats.charts.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.jvm.functions.Function3
import kotlin.math.max

import moe.galraria.aluminium.featuresexp.stats.ui.charts.BarChartConfig
import moe.galraria.aluminium.featuresexp.stats.ui.charts.Bars
import moe.galraria.aluminium.featuresexp.stats.ui.charts.Dataset
import moe.galraria.aluminium.featuresexp.stats.ui.charts.LocalChartAnimationSpec
import moe.galraria.aluminium.featuresexp.stats.ui.charts.Scale
import moe.galraria.aluminium.featuresexp.stats.ui.charts.localChartColors

class BarChartLambda(
    val scaleContent: Function3<Scale, Composer, Int, Unit>,

    val scale: Scale,

    val dataset: Dataset<Any?>,
    val config: BarChartConfig<Any?>,

    val labelContent: Function3<Any?, Composer, Int, Unit>,
    val valueContent: Function3<Double, Composer, Int, Unit>
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(boxScope: BoxWithConstraintsScope, composer: Composer, i: Int) {
        val dataPoints = dataset.data

        var i = i
        // If bits 1–2 are clear, the caller gave no stability for the scope, so composer.changed
        // decides: 4 marks it changed and 2 unchanged.
        if ((i and 6) == 0) { i = i or if (composer.changed(boxScope)) 4 else 2 }
        // Skip when the scope is unchanged and recomposition may be skipped
        if ((i and 0x13) == 18) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        // The scale content is emitted before the chart body, with 0 as its flags.
        scaleContent(scale, composer, 0)

        runComposable(composer, 0) {

        val density = LocalDensity.current
        // Uses the max width when bounded, otherwise the min width, kept as a plain dp float; for
        // example, 1080 px at density 3 gives 360.
        val sharedSize = density.run {
            boxScope.constraints.let { if (it.hasBoundedWidth)
                it.maxWidth
            else
                it.minWidth }.toDp().value
        }

        // Height stays in pixels here and is converted to dp only after animating, so the chart
        // height glides when the constraints change.
        val heightPx = boxScope.constraints.let { if (it.hasBoundedHeight)
            it.maxHeight
        else
            it.minHeight }.toFloat()

        val animatedSize = density.run {
            animateFloatAsState(
                heightPx,
                LocalChartAnimationSpec.current
            )
                .value.toDp()
        }

        // Pairs each point with its share of the scale's upper bound; for example, amount 30 on a
        // range ending at 120 gives 0.25.
        val fixedValueWidthList = dataPoints.map { Pair(it, it.amount / scale.range.second.toDouble()) }
        // Bars split the width equally, with minBarWidth as a floor: 360 dp over 12 points gives
        // 30, or 40 if minBarWidth is 40 dp, which makes the row 480 dp wide.
        val fixedDpWidth = if (config.minBarWidth == Dp.Unspecified) sharedSize / fixedValueWidthList.size
        else max(sharedSize / fixedValueWidthList.size, config.minBarWidth.value)

        Box(
            Modifier
                .fillMaxSize()
                .horizontalScroll(rememberScrollState())) {
            // The inner row is count × bar width wide, so it can exceed the viewport, and the
            // outer horizontalScroll then lets it scroll.
            Box(Modifier.height(animatedSize).width((fixedValueWidthList.size * fixedDpWidth).dp)) {
                val colors = localChartColors.current
                // Each bar animates its own proportion, and that animation state is tied to the
                // bar's position in this loop.
                fixedValueWidthList.forEachIndexed { idx, (v, value) ->
                    val animatedProportion = animateFloatAsState(
                        targetValue = value.toFloat(),
                        animationSpec = LocalChartAnimationSpec.current
                    )

                    val dpStart = idx * fixedDpWidth
                    // The bar height is proportion × animated chart height in dp, floored at 4 so
                    // small values stay visible: 0.25 × 200 gives 50, while 0.01 × 200 gives 2 and
                    // is raised to 4.
                    val fixedPixelHeight = max(animatedProportion.value * animatedSize.value, 4f)

                    // The bar colour comes from the config by the point's group.
                    Bars(
                        dpStart.dp, fixedDpWidth.dp, fixedPixelHeight.dp, v,
                        config.getSliceColor(v.group).value.toLong()
                    )

                    // Offsetting by the animated height puts the 36 dp label box just below the
                    // bars.
                    Box(
                        Modifier
                            .offset((dpStart).dp, animatedSize)
                            .width(fixedDpWidth.dp)
                            .height(36.dp),
                        contentAlignment = Alignment.TopCenter) {
                        labelContent(dataPoints[idx].group, composer, 0)
                    }

                    // Value label sits on top of its bar, centred horizontally on it
                    Box(
                        Modifier
                            .offset((fixedDpWidth / 2 + dpStart - (fixedValueWidthList.size * fixedDpWidth) / 2).dp, -fixedPixelHeight.dp)
                            .height(36.dp)
                            .align(Alignment.BottomCenter),
                        contentAlignment = Alignment.BottomCenter) {
                        // The box is bottom-centre aligned, so its x offset is measured from the
                        // row's centre: with 3 bars of 30 dp, bar 0 gets 15 + 0 − 45 = −30. The
                        // negative y offset lifts it by the bar height.
                        valueContent(v.amount, composer, 0)
                    }
                }
            }
        }
        }
    }
}
