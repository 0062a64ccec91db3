/*
 * Same lookup as EnumCollector, but parses ScoreSliderStepSize names and emits the result as
 * Enum<*> with no final cast, so the default passes through whatever its type is.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import me.solriria.datastore.EnumPreference
import me.solriria.datastore.toPreferencesKey
import moe.galraria.aluminium.app.preferences.keys.ScoreSliderStepSize

class ScoreCollector(
    private val collector: FlowCollector<Enum<*>>,
    private val preference: Enum<*>,
) : FlowCollector<Preferences> {
    override suspend fun emit(
        preferences: Preferences,
    ) {
        // Throws ClassCastException unless preference implements EnumPreference.
        val key = (preference as EnumPreference).toPreferencesKey()
        // Keeps the default when the stored name is missing or no longer valid.
        var result = preference
        preferences[key]?.let {
            // An unknown stored name makes valueOf throw, and getOrNull then keeps the default.
            runCatching { ScoreSliderStepSize.valueOf(it) }
                .getOrNull()
                ?.let { resolved ->
                    result = resolved
                }
        }
        collector.emit(result)
    }
}
