/*
 * Filters an upstream flow of entry lists by media type. Each collect starts a new upstream
 * collection through MediaTypeFilterCollector, which filters every list before passing it on.
 */
package moe.galraria.aluminium.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.type.MediaType

class MediaTypeFilterFlow(
    private val upstream: Flow<List<MediaAndEntryView>>,
    private val mediaType: MediaType
) : Flow<List<MediaAndEntryView>> {
    override suspend fun collect(collector: FlowCollector<List<MediaAndEntryView>>) {
        upstream.collect(MediaTypeFilterCollector(collector, mediaType))
    }
}
