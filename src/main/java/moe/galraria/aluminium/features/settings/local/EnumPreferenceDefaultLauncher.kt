/*
 * Starts EnumPreferenceDefaultSetter in a new coroutine on the stored scope, so the caller is not
 * held while it collects settings into state.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moe.galraria.aluminium.core.data.settings.Settings

class EnumPreferenceDefaultLauncher(
    private val scope: CoroutineScope,
    private val settings: Settings,
    private val state: MutableState<Enum<*>?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // launch returns at once, so invoke ends without waiting for the collection to finish.
        scope.launch {
            EnumPreferenceDefaultSetter(settings, state).invoke()
        }
    }

}
