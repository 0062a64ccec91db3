/*
 * Passes every GraphQL request through unchanged at both the Apollo operation level and the HTTP
 * level, so one instance can be registered in either interceptor chain.
 */
package moe.galraria.aluminium.v1.core.data.networking.util

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

internal class AluLoggingInterceptor : ApolloInterceptor, HttpInterceptor {
    /**
     * Sends a message to Timber at debug level.
     */
    private val logger: (String) -> Unit = { Timber.d(it) }

    /**
     * The HTTP-level hook forwards the raw request to the next interceptor and returns its
     * response as it is.
     */
    override suspend fun intercept(
        request: HttpRequest,
        chain: HttpInterceptorChain,
    ): HttpResponse {
        return chain.proceed(request)
    }

    /**
     * The operation-level hook returns the downstream flow directly, so responses reach the caller
     * unmodified.
     */
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain,
    ): Flow<ApolloResponse<D>> {
        return chain.proceed(request)
    }
}
