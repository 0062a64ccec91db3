/*
 * Applies theme overlays to an activity from the settings, and maps the app theme setting to an
 * AppCompat night mode.
 */
package moe.galraria.aluminium.v1wip.theme

import android.app.Activity
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.preferences.keys.AppTheme
import moe.galraria.aluminium.app.preferences.keys.DarkTheme
import moe.galraria.aluminium.ignoreCustomFontsMemo

/**
 * Puts the overlays of [darkTheme] on the activity's theme: Licorice, then the font overlay on
 * Nothing devices running API 35 when custom fonts are ignored. It must run before the content
 * view is set.
 */
fun Activity.applyDarkTheme(darkTheme: DarkTheme) {
    if (darkTheme == DarkTheme.Licorice) setTheme(R.style.ThemeOverlay_Aluminium_Licorice)
    // The API check is an exact match on 35, not a lower bound. A case-insensitive match on either
    // the manufacturer or the brand string is enough.
    val isSpecialDevice = Build.VERSION.SDK_INT == 35 &&
        (Build.MANUFACTURER.equals("Nothing", ignoreCase = true) || Build.BRAND.equals("Nothing", ignoreCase = true))
    // ignoreCustomFontsMemo is read on each call, so a changed setting takes effect the next time
    // an activity applies its theme.
    if (isSpecialDevice && ignoreCustomFontsMemo.value) setTheme(R.style.ThemeOverlay_Aluminium_IgnoreCustomFonts)
}

/**
 * The AppCompat night mode that the theme setting stands for.
 */
internal val AppTheme.nightMode: Int
    get() = when (this) {
        // The when must name every AppTheme constant, so a new theme setting will not compile
        // until it gets a mode here.
        AppTheme.FollowSystem -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        AppTheme.Light -> AppCompatDelegate.MODE_NIGHT_NO
        AppTheme.Dark -> AppCompatDelegate.MODE_NIGHT_YES
    }
