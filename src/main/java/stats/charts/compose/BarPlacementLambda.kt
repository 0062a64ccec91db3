/*
 * Places each measured child vertically at the height that matches its value on the scale, with
 * every child at x 0. Placeables and values are paired by index, so values needs at least as many
 * entries as placeables.
 */
package stats.charts.compose

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

import kotlin.jvm.functions.Function1

import moe.galraria.aluminium.featuresexp.stats.ui.charts.Scale

class BarPlacementLambda(
    val placeables: Array<Placeable>,

    val values: List<Double>,
    val scale: Scale,
    val constraints: Constraints
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            placeables.forEachIndexed { index, placeable ->
                val value = values[index]

                // Converts the share of the upper bound into a distance from the top: with a range
                // ending at 100 and maxHeight 400, the value 25 gives 400 − 100 = 300.
                val pos = (value / scale.range.second.toDouble()).run {
                    constraints.maxHeight - this * constraints.maxHeight
                }

                // Centre each placeable vertically on its value's position
                placeable.placeRelative(
                    x = 0,
                    y = pos.toInt() - (placeable.height / 2)
                )
            }
        }
    }
}
