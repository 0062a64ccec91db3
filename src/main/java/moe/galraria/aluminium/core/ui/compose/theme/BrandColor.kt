/*
 * Holds the HCT tone helpers and the composition local that carries the ExtendedColorScheme.
 * brandColors() reads that local, so a CompositionLocalProvider must supply it above any caller.
 */
package moe.galraria.aluminium.core.ui.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.google.android.material.color.utilities.Hct

/**
 * The Long holds a Compose Color's packed bits. It is unpacked, converted to sRGB ARGB, and only
 * the HCT tone is replaced: for example, tone 0 gives black and tone 100 gives white.
 */
fun withTone(color: Long, tone: Int): Long {
    val h = Hct.fromInt(Color(color.toULong()).toArgb())
    h.tone = tone.toDouble()
    return Color(h.toInt()).value.toLong()
}

/**
 * This color with its HCT tone set to [tone], the hue kept.
 */
fun Color.withTone(tone: Int): Color = Color(withTone(value.toLong(), tone).toULong())

val LocalBrandColors = compositionLocalOf<ExtendedColorScheme> {
    error("Must be provided with CompositionLocalProvider!")
}

@Composable
@ReadOnlyComposable
fun MaterialTheme.brandColors(): ExtendedColorScheme = LocalBrandColors.current
