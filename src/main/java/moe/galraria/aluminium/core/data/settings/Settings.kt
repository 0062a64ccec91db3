/*
 * Wraps a preferences DataStore, delegating the whole DataStore interface to it, and adds
 * synchronous reads of theme settings. An AsyncDsImpl built from the same store and scope supplies
 * the snapshot that currentPreferences returns. The inner Latest class decodes AppTheme and
 * DarkTheme from that snapshot and falls back to a default entry when needed.
 */
package moe.galraria.aluminium.core.data.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import me.solriria.datastore.EmptyEnumPreferenceException
import me.solriria.datastore.toPreferencesKey
import moe.galraria.aluminium.app.preferences.keys.AppTheme
import moe.galraria.aluminium.app.preferences.keys.DarkTheme
import moe.galraria.aluminium.core.data.util.datastore.AsyncDsImpl

class Settings(
    private val dataStore: DataStore<Preferences>,
    scope: CoroutineScope
) : DataStore<Preferences> by dataStore {
    private val asyncStore = AsyncDsImpl(dataStore, scope)

    val latest = Latest()

    fun currentPreferences(): Preferences = asyncStore.snapshot

    inner class Latest {
        // Falls back to the default entry when nothing valid is stored
        fun loadAppTheme(): AppTheme {
            val preferences = currentPreferences()
            val themes = AppTheme.values()
            // The default is the entry marked isDefault, else the first entry; an enum with no
            // entries throws.
            val default = themes.firstOrNull { it.isDefault }
                ?: themes.firstOrNull()
                ?: throw EmptyEnumPreferenceException("AppTheme")
            // The key comes from the default entry; no stored value yields the default.
            val stored = preferences[default.toPreferencesKey()] ?: return default
            // valueOf throws on an unknown name, and runCatching turns that into the default.
            return runCatching { AppTheme.valueOf(stored) }.getOrNull() ?: default
        }

        // Falls back to the default entry when nothing valid is stored
        fun loadDarkTheme(): DarkTheme {
            val preferences = currentPreferences()
            val themes = DarkTheme.values()
            val default = themes.firstOrNull { it.isDefault }
                ?: themes.firstOrNull()
                ?: throw EmptyEnumPreferenceException("DarkTheme")
            val stored = preferences[default.toPreferencesKey()] ?: return default
            return runCatching { DarkTheme.valueOf(stored) }.getOrNull() ?: default
        }
    }
}
