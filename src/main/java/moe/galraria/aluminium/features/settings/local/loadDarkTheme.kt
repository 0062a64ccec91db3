/*
 * Watches the stored dark-theme setting and calls setFixedTheme for every value the settings flow
 * emits. The default is the first enabled DarkTheme, or else the first constant.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.map
import me.solriria.datastore.EmptyEnumPreferenceException
import me.solriria.datastore.toPreferencesKey
import moe.galraria.aluminium.app.preferences.keys.DarkTheme

internal suspend fun SettingsGeneralActivity.loadDarkTheme() {
    val preferences = settings
    val darkThemes = DarkTheme.values()
    // With no constants at all, EmptyEnumPreferenceException is thrown before anything is read.
    val defaultValue = darkThemes.firstOrNull { it.isEnabled }
        ?: darkThemes.firstOrNull()
        ?: throw EmptyEnumPreferenceException("DarkTheme")
    // Read errors yield empty preferences, so the default value applies
    val themeFlow =
        preferences.data
            .catch { exception ->
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    // Non-IO failures propagate and end the collection below.
                    throw exception
                }
            }.map { prefs ->
                prefs[defaultValue.toPreferencesKey()]?.let { themeStr ->
                    runCatching { DarkTheme.valueOf(themeStr) }.getOrNull()
                } ?: defaultValue
            }

    // Index and value are ignored, and nothing removes repeats, so each emission triggers
    // setFixedTheme.
    themeFlow.collectIndexed { _, _ ->
        setFixedTheme()
    }
}
