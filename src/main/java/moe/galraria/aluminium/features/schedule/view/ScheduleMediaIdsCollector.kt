/*
 * Filters each list of media-and-entry views down to media ids, keeping input order and any
 * duplicates.
 */
package moe.galraria.aluminium.features.schedule.view

import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaStatus

class ScheduleMediaIdsCollector(
    private val collector: FlowCollector<List<Int>>,
) : FlowCollector<List<MediaAndEntryView>> {
    override suspend fun emit(value: List<MediaAndEntryView>) {
        val ids =
            value.mapNotNull { item ->
                val mediaStatus =
                    item.media.status in arrayOf(MediaStatus.RELEASING, MediaStatus.NOT_YET_RELEASED)
                val entryStatus =
                    item.entry.status in arrayOf(MediaListStatus.PLANNING, MediaListStatus.CURRENT)
                // Both checks must hold: a RELEASING title with a COMPLETED entry is dropped, as
                // is a FINISHED title with a CURRENT entry.
                when (mediaStatus && entryStatus) {
                    true -> item
                    else -> null
                }
            }
        // An empty or fully filtered input still emits an empty id list.
        collector.emit(ids.map { it.media.id })
    }
}
