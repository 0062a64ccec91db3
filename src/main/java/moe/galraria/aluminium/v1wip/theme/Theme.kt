/*
 * Sets up app theming at startup. It sets the app-wide night mode from the stored theme and
 * registers pre-create callbacks that apply the dark theme and, where available, dynamic colors to
 * each activity. On API 30 and above it also harmonizes the listed colors against a context themed
 * with the dynamic color overlay. The dynamic color options live in a shared reference, and a
 * preferences collector launched in the given scope keeps that reference current for activities
 * created later.
 */
package moe.galraria.aluminium.v1wip.theme

import android.content.ContextWrapper
import android.os.Build
import android.view.ContextThemeWrapper

import androidx.appcompat.app.AppCompatDelegate

import com.google.android.material.color.DynamicColors
import com.google.android.material.color.DynamicColorsOptions
import com.google.android.material.color.HarmonizedColors
import com.google.android.material.color.HarmonizedColorsOptions

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import moe.galraria.aluminium.AluminiumApp
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.preferences.keys.AppTheme
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.v1.core.ui.util.view.OnPreCreateCallback

fun applyTheme(
    app: AluminiumApp,
    settings: Settings,
    scope: CoroutineScope
) {
    // default wrapper
    var wrapper: ContextWrapper = app
    val prefs = settings.latest

    val appTheme = prefs.loadAppTheme()
    // With FollowSystem the default night mode is left unchanged.
    if (appTheme != AppTheme.FollowSystem)
        AppCompatDelegate.setDefaultNightMode(appTheme.nightMode)

    // This is evaluated on each activity's pre-create rather than once, so a changed dark theme
    // reaches every activity created afterwards.
    val darkThemeProvider = { settings.latest.loadDarkTheme() }
    app.registerActivityLifecycleCallbacks(
        OnPreCreateCallback { activity -> activity.applyDarkTheme(darkThemeProvider()) }
    )

    if (DynamicColors.isDynamicColorAvailable()) {
        val currentOptions = Ref.ObjectRef<DynamicColorsOptions>()
        // The options are seeded synchronously, so activities created before the collector's first
        // emission still get options.
        currentOptions.element = createDynamicColorsOptions(prefs.loadDarkTheme())

        // keep the options in sync with the stored dark theme
        val collector = DynamicColorCollector(currentOptions)
        scope.launch { settings.data.collect(collector) }
        app.registerActivityLifecycleCallbacks(
            OnPreCreateCallback { activity ->
                DynamicColors.applyToActivityIfAvailable(activity, currentOptions.element)
            }
        )
    }


    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Passing force as false keeps attributes that are already set on the app theme.
        app.theme.applyStyle(R.style.Theme_Aluminium, false)

        val dynamicColorsOptions = DynamicColorsOptions.Builder()
            .setThemeOverlay(0)
            .build()

        if (DynamicColors.isDynamicColorAvailable()) {
            // The builder set overlay 0, so the else branch reads the dynamicColorThemeOverlay
            // attribute from the app theme; if that is unset, the wrapper stays the app itself.
            val themeOverlay = dynamicColorsOptions.themeOverlay
            if (themeOverlay != 0) {
                wrapper = ContextThemeWrapper(app, themeOverlay)
            } else {
                val attributes = app.obtainStyledAttributes(intArrayOf(R.attr.dynamicColorThemeOverlay))
                val resolvedOverlay =
                    attributes.getResourceId(0, 0)
                attributes.recycle()
                if (resolvedOverlay != 0) {
                    wrapper = ContextThemeWrapper(app, resolvedOverlay)
                }
            }
        }

        val harmonizedOptions = HarmonizedColorsOptions.Builder()
            .setColorResourceIds(colorResourceIds)
            .build()

        // Harmonization runs inside the scope, so it can finish after this function returns.
        scope.launch {
            HarmonizedColors.applyToContextIfAvailable(wrapper, harmonizedOptions)
        }
    }
}
