/*
 * Flow that, on each collect, collects upstream through a FilteredResponseCollector, so collectors
 * never see Loading values or IdleCacheException failures.
 */
package moe.galraria.aluminium.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import moe.galraria.aluminium.app.wrapper.Response

class FilteredResponseFlow(private val upstream: Flow<Response<*>>) : Flow<Response<*>> {
    override suspend fun collect(collector: FlowCollector<Response<*>>) =
        upstream.collect(FilteredResponseCollector(collector))
}
