/*
 * Flow of DarkTheme: each collect call collects upstream anew through a fresh EnumCollector, so
 * every Preferences emission yields exactly one DarkTheme emission in the same order.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.app.preferences.keys.DarkTheme

class EnumFlow(
    private val upstream: Flow<Preferences>,
    private val preference: Enum<*>,
) : Flow<DarkTheme> {
    override suspend fun collect(collector: FlowCollector<DarkTheme>) {
        upstream.collect(
            EnumCollector(
                collector = collector,
                preference = preference,
            ),
        )
    }
}
