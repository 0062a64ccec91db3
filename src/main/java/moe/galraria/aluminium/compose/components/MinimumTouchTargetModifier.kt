/*
 * Enforces a minimum height on a component's layout when LocalMinimumTouchTarget is true. The
 * composed factory reads that flag and the platform's minimumTouchTargetSize, and returns either
 * MinimumTouchTargetModifier or a plain Modifier. The modifier measures its child with the
 * incoming constraints, then reports a height of at least the minimum and centres the child
 * vertically within it.
 */
package moe.galraria.aluminium.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import kotlin.math.max
import kotlin.math.roundToInt

private class MinimumTouchTargetModifier(
  val minSize: DpSize
) : LayoutModifier {
  
  /**
   * Equality and hash rely only on minSize, so two instances built from the same size compare
   * equal.
   */
  override fun hashCode(): Int {
    return minSize.hashCode()
  }
  
  override fun equals(other: Any?): Boolean {
    val otherModifier = other as? MinimumTouchTargetModifier ?: return false
    return minSize == otherModifier.minSize
  }
  
  override fun MeasureScope.measure(
    measurable: Measurable,
    constraints: Constraints
  ): MeasureResult {
    val placeable = measurable.measure(constraints)
    
    val width = max(placeable.width, minSize.width.roundToPx())
    // Example: a 30 px child with a 48 px minimum gives a height of 48 and a vertical offset of
    // round(18 / 2) = 9. A child already taller than the minimum keeps its own height and gets
    // offset 0.
    val height = max(placeable.height, minSize.height.roundToPx())
    
    return layout(placeable.width, height) {
      // centre the content vertically within the enforced height
      val centerY = ((height - placeable.height) / 2f).roundToInt()
      placeable.place(0, centerY)
    }
  }
}

internal fun Modifier.minimumTouchTarget() = composed(factory = MinimumTouchTargetFactory())

/**
 * The factory of [minimumTouchTarget], for Modifier.composed.
 */
fun MinimumTouchTargetFactory(): @Composable Modifier.() -> Modifier = {
  if (LocalMinimumTouchTarget.current) {
    // The flag is read at the composition site, so only modifiers built inside
    // ProvideMinimumTouchTargetSize take effect. Elsewhere the default false yields a plain
    // Modifier.
    MinimumTouchTargetModifier(LocalViewConfiguration.current.minimumTouchTargetSize)
  } else {
    Modifier
  }
}
