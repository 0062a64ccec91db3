/*
 * Builds the about screen's top row with ImagePreference. The title and summary are fixed literals
 * rather than resources, so they read the same in every locale.
 */
package moe.galraria.aluminium.features.settings.core.about

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import moe.galraria.aluminium.v1.features.settings.core.ui.ImagePreference

/**
 * The first row of the about screen: the app icon, the app name and what it is.
 */
@Composable
fun AboutHeader() {
    ImagePreference(
        title = { Text("Aluminium") },
        summary = "An AniList client",
        icon = { AppIcon() },
    )
}
