/*
 * Derives a flow of licensor link sets from storage snapshots; it is cold, running the source
 * through ExternalLinksCollector only when collected.
 */
package moe.galraria.aluminium.features.schedule.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.api.link.ExternalLink
import moe.galraria.aluminium.core.data.store.LocalStorage

class ExternalLinksFlow(
    private val source: Flow<LocalStorage>,
) : Flow<Set<ExternalLink>> {
    override suspend fun collect(collector: FlowCollector<Set<ExternalLink>>) {
        source.collect(ExternalLinksCollector(collector))
    }
}
