/*
 * Builds dynamic color options whose theme overlay is the style that matches the given dark theme;
 * because the when has no else, any new DarkTheme entry needs a branch here.
 */
package moe.galraria.aluminium.v1wip.theme

import com.google.android.material.color.DynamicColorsOptions

import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.preferences.keys.DarkTheme

fun createDynamicColorsOptions(theme: DarkTheme): DynamicColorsOptions {
    val builder = DynamicColorsOptions.Builder()
    val overlayId = when (theme) {
        DarkTheme.DefaultTheme -> R.style.ThemeOverlay_Aluminium_DynamicColors
        DarkTheme.LicoriceTheme -> R.style.ThemeOverlay_Aluminium_DynamicColors_Licorice
    }
    builder.setThemeOverlay(overlayId)

    return builder.build()
}
