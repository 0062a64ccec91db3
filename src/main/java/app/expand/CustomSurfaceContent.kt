/*
 * Wraps content in a clickable surface: the receiver modifier first gets the touch-target factory,
 * then shadow, border, background and clip that all share one shape, and finally a ripple click
 * handler with button semantics. Order matters: the shadow is applied before the clip so it is not
 * cut off by it, and the clip comes before clickable so the ripple stays inside the shape.
 */
package app.expand

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import moe.galraria.aluminium.compose.components.MinimumTouchTargetFactory

@Composable
fun Modifier.CustomSurfaceContent(
    shape: Shape,
    containerColor: Color,
    tonalElevation: Dp,
    border: BorderStroke,
    elevation: Dp,

    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    @Suppress("NAME_SHADOWING") val modifier = this
        .composed(factory = MinimumTouchTargetFactory())

    // A container colour equal to the theme surface is swapped for the surface tinted at
    // tonalElevation; any other colour is used as given, so tonalElevation has no effect on it.
    val backgroundColor = containerColor.takeIf {
        it != MaterialTheme.colorScheme.surface
    } ?: MaterialTheme.colorScheme
        .surfaceColorAtElevation(tonalElevation)
    // propagateMinConstraints hands the box's minimum size to the content, so the content is at
    // least as large as the surface.
    Box(
        modifier = modifier
            .shadow(elevation, shape)
            .border(border, shape)
            .background(backgroundColor, shape)
            .clip(shape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                role = Role.Button,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = true,
    ) {
        content()
    }
}
