/*
 * Adapts a response flow so that its emissions pass through FilterCacheMissesCollector, which
 * drops bare cache misses.
 */
package moe.galraria.aluminium.v1.core.data.networking.util

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterCacheMissesFlow<D : Operation.Data>(
    private val upstream: Flow<ApolloResponse<D>>,
) : Flow<ApolloResponse<D>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<D>>) {
        // Each collect call collects the upstream again with a new filtering wrapper.
        upstream.collect(FilterCacheMissesCollector(collector))
    }
}
