/*
 * Draws a selectable chip. CommonChip animates its fill, label color, outline and a leading check
 * icon between two looks: the unselected look comes from a CommonChipColors, and the selected look
 * is a fixed secondaryContainer set. Every animation uses chipAnimationSpec, so all properties
 * move in step over the same 500 ms tween. The chip renders on CustomSurface, and
 * AnimatedCheckIcon switches between two animated vector painters as selection changes.
 */
package moe.galraria.aluminium.compose.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.ui.FastOutExtraSlowInEasing

@Composable
fun CommonChip(
  selected: Boolean,
  label: @Composable () -> Unit,
  colors: CommonChipColors = ChipDefaults.createColors(),
  onClick: () -> Unit
) {
  val elevation = animateDpAsState(if (selected) 20.dp else 0.dp)
  
  val style = MaterialTheme.typography.bodyMedium
  
  val selectedColors = CommonChipColors(
    container = MaterialTheme.colorScheme.secondaryContainer,
    content = MaterialTheme.colorScheme.onSecondaryContainer,
    disabledContent = MaterialTheme.colorScheme.secondary,
    disabledAlpha = 0f
  )
  
  
  val contentColor = animateColorAsState(if (selected) selectedColors.container else colors.container, chipAnimationSpec())
  val labelColor = animateColorAsState(if (selected) selectedColors.content else colors.content, chipAnimationSpec())
  // disabledAlpha sets how visible the outline is in each state.
  val borderColor = animateColorAsState(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = if (selected) selectedColors.disabledAlpha else colors.disabledAlpha), chipAnimationSpec())
  
  // 1dp unselected, shrinking to 0 when selected.
  val borderWidth = animateDpAsState(if (selected) 0.dp else 1.dp, chipAnimationSpec())
  // Icon size and spacing move in opposite directions between 0 and 4 dp with the same easing, so
  // at any moment they add up to 4 dp and the label keeps its position.
  val iconSize = animateDpAsState(if (selected) 4.dp else 0.dp, chipAnimationSpec())
  val iconSpacing = animateDpAsState(if (selected) 0.dp else 4.dp, chipAnimationSpec())
  
  val iconAlpha = animateFloatAsState(if (selected) 1f else 0f, chipAnimationSpec()).value
  // Selecting jumps the icon straight to full opacity. Deselecting lets it fade from 1 to 0 over
  // the animation.
  val finalIconAlpha = if (selected) 1f else iconAlpha
  
  CustomSurface(
    shape = RoundedCornerShape(8.dp),
    backgroundColor = contentColor.value,
    border = BorderStroke(borderWidth.value, borderColor.value),
    elevation = 0.dp,
    onClick = onClick,
    modifier = Modifier
  ) {
    CompositionLocalProvider(LocalTextStyle provides style.merge(TextStyle(labelColor.value))) {
      Row(
        Modifier
          .defaultMinSize(minHeight = 64.dp)
          .sizeIn(minWidth = 64.dp)
          .wrapContentWidth()
          .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
      ) {
        // Once the fade-out reaches 0, the icon, spacer and box leave the layout, so a settled
        // unselected chip holds only its label.
        if (finalIconAlpha != 0f) {
          AnimatedCheckIcon(
            selected = selected,
            modifier = Modifier.size(18.dp),
            tint = labelColor.value.copy(alpha = finalIconAlpha),
          )
          Spacer(Modifier.width(iconSpacing.value))
          Box(modifier = Modifier.size(iconSize.value))
        }
        
        // The label is composed with LocalMinimumTouchTarget set to true, so any CustomSurface
        // inside it gets the minimum-touch-target modifier. Its content color follows the animated
        // label color.
        ProvideMinimumTouchTargetSize {
          CompositionLocalProvider(LocalContentColor provides labelColor.value, content = label)
        }
      }
    }
  }
}

@OptIn(ExperimentalAnimationGraphicsApi::class)
@Composable
@JvmName("AnimatedCheckIcon")
fun AnimatedCheckIcon(selected: Boolean, modifier: Modifier, tint: Color) {
  val checkMorph = AnimatedImageVector.animatedVectorResource(R.drawable.to_check)
  val checkMorphInverse = AnimatedImageVector.animatedVectorResource(R.drawable.from_check)
  
  val iconV1 = rememberAnimatedVectorPainter(checkMorph, selected)
  val iconV2 = rememberAnimatedVectorPainter(checkMorphInverse, !selected)
  // rememberAnimatedVectorPainter runs toward the end of its animation while atEnd is true. Each
  // state shows the painter whose flag is true, so flipping selected plays the shown painter's
  // animation forward.
  Icon(
    painter = if (!selected) iconV2 else iconV1,
    contentDescription = null,
    modifier = modifier,
    tint = tint,
  )
}

/**
 * Generic, so one 500 ms tween with FastOutExtraSlowInEasing can drive CommonChip's Dp, Color and
 * Float animations alike.
 */
fun <T> chipAnimationSpec(): TweenSpec<T> = tween(500, easing = FastOutExtraSlowInEasing)
