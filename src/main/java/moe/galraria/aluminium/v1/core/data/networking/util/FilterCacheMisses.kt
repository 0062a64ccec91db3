package moe.galraria.aluminium.v1.core.data.networking.util

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import kotlinx.coroutines.flow.Flow

/**
 * Drops bare cache misses (see FilterCacheMissesCollector); every other response passes.
 */
fun <D : Operation.Data> Flow<ApolloResponse<D>>.filterCacheMisses(): Flow<ApolloResponse<D>> =
    FilterCacheMissesFlow(this)
