/*
 * Starts a coroutine on the stored scope that collects settings.data into a ScoreCollector. That
 * collector is given a ThemeStateCollector, which writes into the shared state, and a fallback
 * step size, and upstream errors go to a ScoreCatchHandler.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.solriria.datastore.EmptyEnumPreferenceException
import moe.galraria.aluminium.app.preferences.keys.ScoreSliderStepSize
import moe.galraria.aluminium.core.data.settings.Settings

class ScoreStepSyncScope(
    private val scope: CoroutineScope,
    private val settings: Settings,
    private val state: MutableState<Enum<*>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The p1 argument is ignored, and because collection runs in the constructor's scope,
        // invoke returns without waiting for it.
        scope.launch {
            // The entry flagged as default, else the first entry
            val entries = ScoreSliderStepSize.values()
            val default = entries.firstOrNull { it.isDefault }
                ?: entries.firstOrNull()
                ?: throw EmptyEnumPreferenceException("ScoreSliderStepSize")
            val flowHandler = ScoreCatchHandler()
            val stateCollector = ThemeStateCollector(state)
            val stepCollector = ScoreCollector(stateCollector, default)
            settings.data.catch { flowHandler(this, it) }.collect(stepCollector)
        }
    }
}
