/*
 * Defines appTypography, the Typography that AluminiumTheme installs unless custom fonts are
 * switched off. It sets nine text styles; any style not given, such as labelSmall or the display
 * styles, keeps the Material default. Most styles build their font family from interVariableFamily
 * with a fixed weight and optical size, so the weight lives in the family rather than in
 * fontWeight. Every style turns off includeFontPadding, so no extra font padding is added above or
 * below the text.
 */
package moe.galraria.aluminium.core.ui.compose.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp

/**
 * Optical size mostly follows font size: 32 for the 27sp and 22sp styles, 16 for 16sp, and 14 for
 * the 14sp and 12sp styles. The exception is labelLarge, which uses 24 at 14sp with weight 650.
 * bodyMedium alone uses a family of nine interWeightFont entries from 100 to 900 and sets
 * FontWeight.Medium (500). Changing that fontWeight to Bold would resolve to the family entry
 * declared for 700. titleMedium alone sets lineHeightStyle; the others leave it unspecified in
 * their TextStyle.
 */
val appTypography = Typography(
    headlineMedium = TextStyle(
        fontSize = 27.sp,
        lineHeight = 36.sp,
        fontFamily = interVariableFamily(weight = 600f, opticalSize = 32f),
        letterSpacing = 0.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    ),

    titleLarge = TextStyle(
        fontSize = 22.sp,
        lineHeight = 28.sp,
        fontFamily = interVariableFamily(weight = 500f, opticalSize = 32f),
        letterSpacing = 0.25.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    ),

    titleMedium = TextStyle(
        fontSize = 16.sp,
        lineHeight = 24.sp,
        fontFamily = interVariableFamily(weight = 450f, opticalSize = 16f),
        letterSpacing = 0.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle.Default
    ),
    titleSmall = TextStyle(
        fontSize = 14.sp,
        lineHeight = 20.sp,
        fontFamily = interVariableFamily(weight = 500f, opticalSize = 14f),
        letterSpacing = 0.1.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    ),

    bodyLarge = TextStyle(
        fontSize = 16.sp,
        lineHeight = 24.sp,
        fontFamily = interVariableFamily(weight = 400f, opticalSize = 16f),
        letterSpacing = 0.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    ),


    bodyMedium = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily(
            interWeightFont(100f),
            interWeightFont(200f),
            interWeightFont(300f),
            interWeightFont(400f),
            interWeightFont(500f),
            interWeightFont(600f),
            interWeightFont(700f),
            interWeightFont(800f),
            interWeightFont(900f),
        ),
        letterSpacing = 0.1.sp,
        lineHeight = 20.0.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    ),

    bodySmall = TextStyle(
        fontSize = 12.sp,
        lineHeight = 16.0.sp,
        fontFamily = interVariableFamily(weight = 400f, opticalSize = 14f),
        letterSpacing = 0.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    ),

    labelLarge = TextStyle(
        fontSize = 14.sp,
        lineHeight = 20.0.sp,
        fontFamily = interVariableFamily(weight = 650f, opticalSize = 24f),
        letterSpacing = 0.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    ),

    labelMedium = TextStyle(
        fontSize = 12.sp,
        lineHeight = 16.0.sp,
        fontFamily = interVariableFamily(weight = 600f, opticalSize = 14f),
        letterSpacing = 0.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
)
