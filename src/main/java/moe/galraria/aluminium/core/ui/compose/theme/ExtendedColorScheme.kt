package moe.galraria.aluminium.core.ui.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Brand colors beyond Material's scheme, read via MaterialTheme.brandColors().
 */
data class ExtendedColorScheme(
    val yellow: Color,
    val green: Color,
    val pink: Color,
    val blue: Color,
    val cardSurface: Color,
    /** The theme's primary color (colorPrimary of the view theme). */
    val primary: Color,
) {
    /** The accent is the primary color, as TonalColor.accent is. */
    val accent: Color
        get() = primary
}
