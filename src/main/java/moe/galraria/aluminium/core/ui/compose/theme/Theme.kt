/*
 * Builds the Compose theme by choosing a colour scheme, a set of extra brand colours and a
 * typography, then wrapping the content in MaterialTheme and a LocalBrandColors provider. On
 * Android 12 and later with dynamicColor on, the wallpaper scheme is used, but its background,
 * surface and outline roles are replaced by colours that resolveColor reads from the context's
 * theme attributes. Otherwise the plain Material light or dark defaults are used. Typography is
 * appTypography unless a device-specific font setting, checked at the end, applies.
 */
package moe.galraria.aluminium.core.ui.compose.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import moe.galraria.aluminium.ignoreCustomFontsMemo
import moe.galraria.aluminium.R
import moe.galraria.convenience.resolveColor

@Composable
fun AluminiumTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current

    // Dynamic schemes need API 31 (S). So dynamicColor = true on API 30 still falls to the else
    // branch and ignores the wallpaper.
    val colorScheme = if (dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Material's dynamic schemes from the wallpaper's tonal palette; on Android 14 and later
        // they use the newer neutral roles. Most neutral roles are overwritten by the copy below.
        val cs = if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)

        // Background, surface and outline roles are taken from the view theme attributes
        cs.copy(
            background = Color(resolveColor(context, android.R.attr.colorBackground)),
            onBackground = Color(resolveColor(context, R.attr.colorOnBackground)),
            surface = Color(resolveColor(context, R.attr.colorSurface)),
            onSurface = Color(resolveColor(context, R.attr.colorOnSurface)),
            inverseSurface = Color(resolveColor(context, R.attr.colorSurfaceInverse)),
            inverseOnSurface = Color(resolveColor(context, R.attr.colorOnSurfaceInverse)),
            outline = Color(resolveColor(context, R.attr.colorOutline)),
            surfaceBright = Color(resolveColor(context, R.attr.colorSurfaceBright)),
            surfaceDim = Color(resolveColor(context, R.attr.colorSurfaceDim)),
            surfaceContainer = Color(resolveColor(context, R.attr.colorSurfaceContainer)),
            surfaceContainerHigh = Color(resolveColor(context, R.attr.colorSurfaceContainerHigh)),
            surfaceContainerHighest = Color(resolveColor(context, R.attr.colorSurfaceContainerHighest)),
            surfaceContainerLow = Color(resolveColor(context, R.attr.colorSurfaceContainerLow)),
            surfaceContainerLowest = Color(resolveColor(context, R.attr.colorSurfaceContainerLowest)),
        )
    } else {
        // These defaults get no theme-attribute overrides, so background and surface here do not
        // match the attribute-based colours.
        if (darkTheme) darkColorScheme() else lightColorScheme()
    }

    // The two branches differ only in pink: tone 60 when dark, 50 when light. Yellow, green and
    // blue use 75 in both. cardSurface and primary come from attributes of the context, which
    // resolveColor reads without seeing darkTheme. So a darkTheme argument that differs from the
    // context's theme changes the tones but not these two colours.
    val extendedColors = if(darkTheme) {
        ExtendedColorScheme(
            yellow = Color(context.getColor(R.color.yellow)).withTone(75),
            green = Color(context.getColor(R.color.green)).withTone(75),
            pink = Color(context.getColor(R.color.pink)).withTone(60),
            blue = Color(context.getColor(R.color.blue)).withTone(75),
            cardSurface = Color(resolveColor(context, R.attr.colorCardSurface)),
            primary = Color(resolveColor(context, R.attr.colorPrimary)),
        )
    } else {
        ExtendedColorScheme(
            yellow = Color(context.getColor(R.color.yellow)).withTone(75),
            green = Color(context.getColor(R.color.green)).withTone(75),
            pink = Color(context.getColor(R.color.pink)).withTone(50),
            blue = Color(context.getColor(R.color.blue)).withTone(75),
            cardSurface = Color(resolveColor(context, R.attr.colorCardSurface)),
            primary = Color(resolveColor(context, R.attr.colorPrimary)),
        )
    }

    // On Android 15 devices by Nothing the custom fonts can be switched off by a setting
    val ignoreCustomFonts = Build.VERSION.SDK_INT == Build.VERSION_CODES.VANILLA_ICE_CREAM
            && (Build.MANUFACTURER.equals("Nothing", ignoreCase = true)
            || Build.BRAND.equals("Nothing", ignoreCase = true))
            && ignoreCustomFontsMemo.value

    // Because && short-circuits, ignoreCustomFontsMemo.value is read only when the API level is
    // exactly 35 (VANILLA_ICE_CREAM) and the maker or brand check passes. On API 34 or 36,
    // appTypography is always used. The fallback is the typography of any enclosing MaterialTheme.
    val typography = if (ignoreCustomFonts) MaterialTheme.typography else appTypography

    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography
    ) {
        // The provider sits inside MaterialTheme, so content can read both
        // MaterialTheme.colorScheme and the extended colours. Composables outside AluminiumTheme
        // do not see extendedColors.
        CompositionLocalProvider(
            LocalBrandColors provides extendedColors
        ) {
            content()
        }
    }
}
