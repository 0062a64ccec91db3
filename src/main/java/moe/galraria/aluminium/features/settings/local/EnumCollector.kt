/*
 * Maps each Preferences snapshot to one DarkTheme, parsing the string stored under the
 * preference's key by enum name.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import me.solriria.datastore.EnumPreference
import me.solriria.datastore.toPreferencesKey
import moe.galraria.aluminium.app.preferences.keys.DarkTheme

class EnumCollector(
    private val collector: FlowCollector<DarkTheme>,
    private val preference: Enum<*>,
) : FlowCollector<Preferences> {
    override suspend fun emit(
        preferences: Preferences,
    ) {
        // Throws ClassCastException unless preference implements EnumPreference; the final cast
        // also needs it to be a DarkTheme.
        val key = (preference as EnumPreference).toPreferencesKey()
        // Keeps the default when the stored name is missing or no longer valid.
        var result = preference
        preferences[key]?.let {
            // valueOf throws on an unknown name, and runCatching maps that to null.
            runCatching { DarkTheme.valueOf(it) }
                .getOrNull()
                ?.let { resolved ->
                    result = resolved
                }
        }
        collector.emit(result as DarkTheme)
    }
}
