/*
 * A Kotlin wrapper that returns preference colors for lists, built on the theme's brand colors, so
 * Java code never touches Color values itself.
 */
package app.listeditor

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import moe.galraria.aluminium.core.ui.compose.theme.brandColors
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceColors
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceDefaults

/*
 * Calls for the Java composable bodies of this package: the brand colors and preference colors
 * they read are Color values, whose JVM names Java cannot call.
 */

/**
 * The light preference colors on the anime brand color (blue), or on the manga one (green).
 */
@Composable
fun brandListColors(anime: Boolean): PreferenceColors {
    val brand = MaterialTheme.brandColors()
    // Only the base brand color varies; both cases use the light preference palette.
    return PreferenceDefaults.defaultPreferenceColorsLight(if (anime) brand.blue else brand.green)
}
