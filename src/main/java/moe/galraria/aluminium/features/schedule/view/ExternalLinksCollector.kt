/*
 * Adapts a link-set collector to accept storage snapshots, forwarding each snapshot's
 * animeLicensors set unchanged, one emission per snapshot.
 */
package moe.galraria.aluminium.features.schedule.view

import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.api.link.ExternalLink
import moe.galraria.aluminium.core.data.store.LocalStorage

class ExternalLinksCollector(
    private val collector: FlowCollector<Set<ExternalLink>>,
) : FlowCollector<LocalStorage> {
    override suspend fun emit(value: LocalStorage) {
        collector.emit(value.animeLicensors)
    }
}
