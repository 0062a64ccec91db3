/*
 * Turns Apollo calls and responses into the app's Response wrapper. watchAndWrap stores results in
 * the normalized cache, watches the call, drops cache misses through filterCacheMisses and maps
 * each remaining response through toResponse. toResponse checks the interceptor's converted error
 * first, then data, and otherwise reports Incomplete.
 */
package moe.galraria.aluminium.core.data.networking.util

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.cache.normalized.doNotStore
import com.apollographql.apollo.cache.normalized.watch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.v1.core.data.networking.error.ErrorBodyInterceptor
import moe.galraria.aluminium.v1.core.data.networking.error.Incomplete
import moe.galraria.aluminium.v1.core.data.networking.util.filterCacheMisses

fun <D : Query.Data> ApolloCall<D>.watchAndWrap(): Flow<Response<D>> =
    this.doNotStore(false).watch()
    .onEach { }
    .filterCacheMisses()
    .map { response: ApolloResponse<D> -> response.toResponse() }

fun <D : Operation.Data> ApolloResponse<D>.toResponse(): Response<D> {
    val error = executionContext[ErrorBodyInterceptor.ConvertedError.Key]?.error
    return when {
        error != null -> Response.Failure(error)
        data != null -> Response.Success(data = data!!)
        else -> Response.Failure(
            error = Incomplete(
                expected = "data or error",
                actual = "neither"
            )
        )
    }
}
