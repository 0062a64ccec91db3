/*
 * Wraps an EnumFlow so each DarkTheme it emits reaches the collector as a Boolean telling whether
 * that theme is Licorice.
 */
package moe.galraria.aluminium.features.settings.local

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LicoriceFlow(
    private val source: EnumFlow,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            LicoriceCollector(
                downstream = collector,
            ),
        )
    }
}
