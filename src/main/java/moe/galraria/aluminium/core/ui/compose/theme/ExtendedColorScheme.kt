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
    val cardSurface: Color
)
