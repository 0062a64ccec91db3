/*
 * Streams the stored ScheduleFilter choice from a preferences DataStore, falling back to the given
 * value.
 */
package moe.galraria.aluminium.features.schedule.view

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import moe.galraria.aluminium.features.schedule.data.ScheduleFilter

class ScheduleFilterPreferenceFlow(
    private val dataStore: DataStore<Preferences>,
    private val preference: ScheduleFilter,
) : Flow<ScheduleFilter> {
    override suspend fun collect(collector: FlowCollector<ScheduleFilter>) {
        // Only upstream DataStore failures are caught: an IOException emits empty preferences,
        // which decode to the default, and any other error is rethrown to the collector.
        dataStore.data
            .catch { origin -> catchDefaultFilter(flowCollector = this, throwable = origin) }
            .collect(ScheduleFilterPreferenceCollector(collector, preference))
    }
}
