package moe.galraria.aluminium.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Defaults to false, so minimumTouchTarget adds nothing unless an ancestor provides true.
 */
val LocalMinimumTouchTarget = staticCompositionLocalOf { false }

/**
 * Lets minimumTouchTarget raise the content below to the platform's minimum touch target size.
 */
@Composable
fun ProvideMinimumTouchTargetSize(content: @Composable () -> Unit) {
  CompositionLocalProvider(LocalMinimumTouchTarget provides true, content = content)
}

/**
 * A clickable surface in the given shape, fill and border; elevation is its shadow.
 */
@Composable
fun CustomSurface(
  shape: Shape,
  backgroundColor: Color,
  border: BorderStroke?,
  elevation: Dp,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  content: @Composable () -> Unit
) {
  Surface(
    onClick = onClick,
    modifier = modifier.minimumTouchTarget(),
    shape = shape,
    color = backgroundColor,
    border = border,
    shadowElevation = elevation,
    content = content
  )
}
