/*
 * Turns a Preferences flow into an AppTheme flow that emits one theme for each upstream emission.
 * It reads the stored name under the key derived from defaultValue.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import me.solriria.datastore.toPreferencesKey
import moe.galraria.aluminium.app.preferences.keys.AppTheme

class ThemeFlow(
    private val flow: Flow<Preferences>,
    private val defaultValue: AppTheme
) : Flow<AppTheme> {
    override suspend fun collect(collector: FlowCollector<AppTheme>) {
        flow.collect { preferences ->
            // Stored name, falling back to the default when missing or unknown
            var value = defaultValue
            val safeValueName = preferences[defaultValue.toPreferencesKey()]
            if (safeValueName != null) {
                // valueOf throws for a name that matches no AppTheme constant, and the cast throws
                // for a non-string value; runCatching turns either failure into null, so the
                // default is kept.
                val safeValue = kotlin.runCatching { AppTheme.valueOf(safeValueName as String) }
                    .getOrNull()
                if (safeValue != null) value = safeValue
            }
            collector.emit(value)
        }
    }
}
