/*
 * Serves two composable slots, chosen by mode. Mode 0 emits a ScaleContainer for the scale given
 * at construction and ignores its argument. Any other mode treats the argument as a
 * BoxWithConstraintsScope and draws the chart's grid: a dashed divider at the top, a plain one at
 * the bottom, and one dashed divider for each step in between. The grid offsets are remembered per
 * scale and measured height, and the same skip check as the chart body guards this path.
 */
package stats.charts.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.jvm.functions.Function3

import moe.galraria.aluminium.featuresexp.stats.ui.charts.DashedHorizontalDivider
import moe.galraria.aluminium.featuresexp.stats.ui.charts.Scale
import moe.galraria.aluminium.featuresexp.stats.ui.charts.ScaleContainer
import moe.galraria.aluminium.featuresexp.stats.ui.charts.dashPathEffect

class ScaleLambda(
    val scale: Scale,
    val mode: Int
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(arg: Any?, composer: Composer, i: Int) {
        // Mode is checked on every call; in any non-zero mode the argument is cast, so it must be
        // a BoxWithConstraintsScope there.
        when (mode) {
            0 -> {
                // Scale slot: always draws the scale captured at construction
                if ((i and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    runComposable(composer, 0) { ScaleContainer(scale = scale) }
                }
            }
            else -> {
                val step = scale.step
                val boxScope = arg as BoxWithConstraintsScope

                var i = i
                // If bits 1–2 are clear, composer.changed decides the scope's flag: 4 for changed,
                // 2 for unchanged.
                if ((i and 6) == 0) {
                    i = i or if (composer.changed(boxScope)) 4 else 2
                }
                // Skip when the scope is unchanged and recomposition may be skipped
                if ((i and 0x13) == 18) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }

                runComposable(composer, 0) {
                val density = LocalDensity.current
                // Uses the max height when bounded, otherwise the min height, in dp; the grid
                // offsets are scaled against it.
                val measuredHeight = density.run {
                    boxScope.constraints.let { if (it.hasBoundedHeight) {
                        it.maxHeight
                    } else {
                        it.minHeight
                    } }.toDp()
                }

                // This is the top grid line, dashed with 4 dp.
                DashedHorizontalDivider(
                    pathEffect = dashPathEffect(4f.dp),
                )

                // The bottom line is aligned to the box's bottom edge and passes no pathEffect
                // argument.
                DashedHorizontalDivider(modifier = boxScope.run { Modifier.align(Alignment.BottomCenter) })

                // One line per step below the scale's upper bound, as an offset from the top
                val verticalLines = remember(scale, measuredHeight) {
                    // For example, step 25, an upper bound of 100 and a height of 200 dp give d =
                    // 25, 50 and 75, which become 50, 100 and 150 dp. The value 100 is not added,
                    // because the bottom line is drawn separately.
                    val max = scale.range.second.toDouble()
                    mutableStateListOf(*buildList {
                        var d = step
                        while (d < max) {
                            add(Dp((d / max).toFloat() * measuredHeight.value))
                            d += step
                        }
                    }.toTypedArray())
                }

                // The loop emits a varying number of dividers, so it is wrapped in its own
                // replaceable group.
                composer.startReplaceableGroup(-1480460928)
                for (i in verticalLines) {
                    // Each divider is pushed down from the top by its offset, as top padding.
                    DashedHorizontalDivider(
                        modifier = Modifier.padding(top = i),
                        pathEffect = dashPathEffect(4f.dp),
                    )
                }
                composer.endReplaceableGroup()
                }
            }
        }
    }
}
