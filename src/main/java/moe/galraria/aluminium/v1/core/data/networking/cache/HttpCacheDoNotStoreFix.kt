/*
 * Lets a caller decide per request whether Apollo's HTTP cache may store the response, by
 * attaching a DoNotStoreContext to the execution context. The interceptor rewrites the header list
 * before proceeding.
 */
package moe.galraria.aluminium.v1.core.data.networking.cache

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.ExecutionContext
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow

/**
 * Adds or removes the X-APOLLO-CACHE-DO-NOT-STORE header according to the request's
 * [DoNotStoreContext]. Requests without that context pass through unchanged.
 */
internal class HttpCacheDoNotStoreFix : ApolloInterceptor {
  override fun <D : Operation.Data> intercept(
    request: ApolloRequest<D>,
    chain: ApolloInterceptorChain
  ): Flow<ApolloResponse<D>> {
    val ctx = request.executionContext[DoNotStoreContext.KEY]
    // Any existing copy of the header is dropped first, so the header appears at most once and
    // enabled = false clears a header set earlier.
    val modifiedRequest =
      ctx
        ?.let { context ->
          val existing = request.httpHeaders.orEmpty()
            .filterNot { it.name == DO_NOT_STORE_HEADER_NAME }
          val newHeaders =
            if (context.enabled) existing + HttpHeader(DO_NOT_STORE_HEADER_NAME, "true") else existing
          request.newBuilder().httpHeaders(newHeaders).build()
        }
        ?: request
    return chain.proceed(modifiedRequest)
  }

  /**
   * Execution-context element read by intercept: true adds the header with value "true", and false
   * strips it.
   */
  internal class DoNotStoreContext(
    val enabled: Boolean
  ) : ExecutionContext.Element {
    override val key: ExecutionContext.Key<*>
      get() = KEY

    object Key : ExecutionContext.Key<DoNotStoreContext>

    companion object {
      val KEY: ExecutionContext.Key<DoNotStoreContext> = Key
    }
  }

  private companion object {
    const val DO_NOT_STORE_HEADER_NAME = "X-APOLLO-CACHE-DO-NOT-STORE"
  }
}
