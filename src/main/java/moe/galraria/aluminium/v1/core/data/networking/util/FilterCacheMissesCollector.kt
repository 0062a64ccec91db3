/*
 * Wraps a downstream collector and drops responses that fail only with a cache miss, forwarding
 * all others.
 */
package moe.galraria.aluminium.v1.core.data.networking.util

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.exception.CacheMissException
import kotlinx.coroutines.flow.FlowCollector

class FilterCacheMissesCollector<D : Operation.Data>(
    private val collector: FlowCollector<ApolloResponse<D>>,
) : FlowCollector<ApolloResponse<D>> {
    override suspend fun emit(value: ApolloResponse<D>) {
        // Example: a CacheMissException with no suppressed exceptions is dropped, one with
        // suppressed exceptions is forwarded, and a null exception is forwarded.
        if (value.exception !is CacheMissException || value.exception?.suppressedExceptions?.isEmpty() != true) {
            collector.emit(value)
        }
    }
}
