/*
 * Emits true only when the received theme equals DarkTheme.Licorice; every other value, of any
 * enum type, emits false.
 */
package moe.galraria.aluminium.features.settings.local

import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.app.preferences.keys.DarkTheme

class LicoriceCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Enum<*>> {
    override suspend fun emit(
        theme: Enum<*>,
    ) {
        downstream.emit(theme == DarkTheme.Licorice)
    }
}
