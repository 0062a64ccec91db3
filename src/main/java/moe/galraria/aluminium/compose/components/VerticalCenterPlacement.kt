/*
 * Places one child at the left edge, vertically centered in a given container height, when run as
 * a placement block.
 */
package moe.galraria.aluminium.compose.components

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

class VerticalCenterPlacement(
    private val containerHeight: Int,
    private val placeable: Placeable
): (Placeable.PlacementScope) -> Unit {
    override fun invoke(receiver: Placeable.PlacementScope) {
        with(receiver) {
            // Offset is half the spare height, rounded: container 100 and child 41 give 29.5, so y
            // is 30.
            placeable.place(
                x = 0,
                y = ((containerHeight - placeable.height) / 2f).roundToInt()
            )
        }
    }
}
