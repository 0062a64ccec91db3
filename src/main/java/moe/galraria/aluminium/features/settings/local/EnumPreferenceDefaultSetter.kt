/*
 * Works out the AppTheme fallback and collects the theme read from settings into state, with
 * stream errors passed to EnumCatchHandler first.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.catch
import me.solriria.datastore.EmptyEnumPreferenceException
import me.solriria.datastore.getEnum
import moe.galraria.aluminium.app.preferences.keys.AppTheme
import moe.galraria.aluminium.core.data.settings.Settings

class EnumPreferenceDefaultSetter(
    private val settings: Settings,
    private val state: MutableState<Enum<*>?>
) {

    suspend operator fun invoke() {
        // Prefer the constant flagged as default, otherwise fall back to the first one
        val defaultValue: AppTheme = AppTheme.values().run {
            firstOrNull { it.isDefault } ?: firstOrNull()
        } ?: throw EmptyEnumPreferenceException("AppTheme")

        // The cast drops nullability from the type of state so it fits ThemeStateCollector;
        // collect suspends for as long as the flow keeps emitting.
        @Suppress("UNCHECKED_CAST")
        settings.data
            .catch(EnumCatchHandler())
            .getEnum(defaultValue)
            .collect(ThemeStateCollector(state as MutableState<Enum<*>>))
    }

}
