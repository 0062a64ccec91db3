/*
 * Streams the stored LinkDisplay choice from a preferences DataStore, falling back to the given
 * value.
 */
package moe.galraria.aluminium.features.schedule.view

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import moe.galraria.aluminium.features.schedule.data.LinkDisplay

class LinkDisplayPreferenceFlow(
    private val dataStore: DataStore<Preferences>,
    private val preference: LinkDisplay,
) : Flow<LinkDisplay> {
    override suspend fun collect(collector: FlowCollector<LinkDisplay>) {
        // The catch sits before decoding, so an IOException becomes empty preferences, which
        // decode to the default; errors thrown by downstream collectors are not intercepted.
        dataStore.data
            .catch { origin -> catchDefaultLinkDisplay(flowCollector = this, throwable = origin) }
            .collect(LinkDisplayPreferenceCollector(collector, preference))
    }
}
