/*
 * Lays out a chip's inner row: an animated check icon in a box whose width, horizontal offset and
 * trailing gap come from caller-supplied Dp states, then the chip content between fixed 4.dp
 * spacers. The State values are read here during composition, so when the caller animates them
 * this row recomposes with the new sizes, and the check can slide in or out as selection changes.
 */
package app.expand

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import moe.galraria.aluminium.compose.components.AnimatedCheckIcon
import moe.galraria.aluminium.compose.components.CommonChipColors

@Composable
fun ChipRowContent(
    content: @Composable () -> Unit,
    sizeState: State<Dp>,
    selected: Boolean,
    colors: CommonChipColors,
    alpha: Float,
    offsetState: State<Dp>,
    spacerState: State<Dp>
) {
    Row(
        Modifier
            .defaultMinSize(minHeight = 32.dp)
            .padding(PaddingValues(horizontal = 2.dp, vertical = 8.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A box width of 0.dp leaves the 20.dp icon no room, while the icon stays in composition.
        Box(Modifier.width(sizeState.value), contentAlignment = Alignment.Center) {
            // Alpha tints only the icon, not the content.
            AnimatedCheckIcon(
                selected, Modifier
                    .size(20.dp)
                    .offset(offsetState.value, 0.dp), tint = colors.iconColor.copy(alpha)
            )
        }

        Spacer(Modifier.width(spacerState.value))
        Spacer(Modifier.width(4.dp))

        content()

        Spacer(Modifier.width(4.dp))
    }
}
