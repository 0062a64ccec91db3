/*
 * Derives a flow of media id lists from a flow of media-and-entry lists, filtering each source
 * emission through ScheduleMediaIdsCollector when collected.
 */
package moe.galraria.aluminium.features.schedule.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView

class ScheduleMediaIdsFlow(
    private val source: Flow<List<MediaAndEntryView>>,
) : Flow<List<Int>> {
    override suspend fun collect(collector: FlowCollector<List<Int>>) {
        source.collect(ScheduleMediaIdsCollector(collector))
    }
}
