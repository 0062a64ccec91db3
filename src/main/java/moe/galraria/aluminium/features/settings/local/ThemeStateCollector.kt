/*
 * Flow collector that stores each emitted enum in the shared Compose state, replacing the previous
 * value.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class ThemeStateCollector(
    private val state: MutableState<Enum<*>>
) : FlowCollector<Enum<*>> {
    override suspend fun emit(value: Enum<*>) {
        state.value = value
    }
}
