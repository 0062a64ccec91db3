/*
 * Maps a stream of stored preferences to the app theme read under the key derived from the default
 * value. An upstream IOException becomes one empty Preferences emission, and other errors are
 * rethrown.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import me.solriria.datastore.toPreferencesKey
import moe.galraria.aluminium.app.preferences.keys.AppTheme

/**
 * A missing entry, or a stored name that valueOf rejects, yields defaultValue.
 */
internal fun Flow<Preferences>.appThemeFlow(defaultValue: AppTheme): Flow<AppTheme> {
    return this.catch { exception ->
        if (exception is IOException) {
            emit(emptyPreferences())
        } else {
            throw exception
        }
    }.map { preferences ->
        preferences[defaultValue.toPreferencesKey()]?.let { themeStr ->
            runCatching { AppTheme.valueOf(themeStr) }.getOrNull()
        } ?: defaultValue
    }
}
