/*
 * Wraps a downstream collector and forwards each list keeping only items of one media type, in
 * their original order.
 */
package moe.galraria.aluminium.data.repository

import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.type.MediaType

class MediaTypeFilterCollector(
    private val collector: FlowCollector<List<MediaAndEntryView>>,
    private val mediaType: MediaType
) : FlowCollector<List<MediaAndEntryView>> {
    override suspend fun emit(value: List<MediaAndEntryView>) {
        // A list with no matching items is still emitted, as an empty list.
        collector.emit(value.filter { it.media.type == mediaType })
    }
}
