package moe.galraria.aluminium.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Colours of a CommonChip when not selected. disabledAlpha is the alpha of the chip's outline.
 */
@Immutable
data class CommonChipColors(
    val container: Color,
    val content: Color,
    val disabledContent: Color,
    val disabledAlpha: Float,
) {
    /** The check icon is drawn in the content colour. */
    val iconColor: Color
        get() = content
}
