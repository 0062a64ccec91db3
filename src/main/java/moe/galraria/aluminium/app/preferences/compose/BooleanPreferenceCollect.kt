/*
 * Feeds a boolean preference's stored value into a control: distinct values from its settings key
 * go to a collector that sets both the shown state and the last-stored reference.
 */
package moe.galraria.aluminium.app.preferences.compose

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.distinctUntilChanged
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.util.datastore.BooleanPreference
import moe.galraria.aluminium.core.data.util.datastore.observe
import moe.galraria.aluminium.core.data.util.datastore.toKey

internal suspend fun BooleanPreference.collect(
    settings: Settings,
    /**
     * @param enabledRef See [BooleanPreferenceFlowCollector.enabledRef]
     * @param state See [BooleanPreferenceFlowCollector.state]
     */
    enabledRef: Ref.BooleanRef,
    state: MutableState<Boolean>
) {
    // Suspends while the store emits; a repeated value is dropped before it reaches the collector.
    settings.observe(this.toKey(), null)
        .distinctUntilChanged()
        .collect(BooleanPreferenceFlowCollector(this, enabledRef, state))
}
