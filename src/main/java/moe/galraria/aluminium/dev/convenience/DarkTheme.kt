/*
 * Decides from the saved app theme whether dark mode applies, and sets light or dark status bar
 * icons on an activity window.
 */
package moe.galraria.aluminium.dev.convenience

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.core.view.WindowInsetsControllerCompat
import moe.galraria.aluminium.app.preferences.keys.AppTheme
import moe.galraria.aluminium.core.data.settings.settingsOf

/**
 * Read theme preference.
 */
fun Context.isDarkThemeActive(): Boolean {
    val settings = settingsOf()
    return when (settings.latest.loadAppTheme()) {
        // Masks uiMode to its night bits, which must equal UI_MODE_NIGHT_YES.
        AppTheme.FollowSystem -> (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        AppTheme.Dark -> true
        else -> false
    }
}

fun Activity.setLightSystemBars(isLight: Boolean) {
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    controller.isAppearanceLightStatusBars = isLight
}
