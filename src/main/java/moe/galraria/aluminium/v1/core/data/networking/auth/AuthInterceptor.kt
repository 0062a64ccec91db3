/*
 * Adds a bearer Authorization header to outgoing Apollo requests according to the Auth element in
 * each request's execution context. It then forwards the rebuilt request down the chain.
 */
package moe.galraria.aluminium.v1.core.data.networking.auth

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AuthInterceptor(
  private val tokenProvider: suspend () -> String?
) : ApolloInterceptor {
  private val defaultAuth = Auth.Active

  override fun <D : Operation.Data> intercept(
    request: ApolloRequest<D>,
    chain: ApolloInterceptorChain
  ): Flow<ApolloResponse<D>> = flow {
    // Requests carrying no Auth element fall back to Active, so the token provider is consulted by
    // default.
    val auth = request.executionContext[Auth.authKey] ?: defaultAuth
    val newRequest = request.newBuilder().apply {
      when (auth) {
        is Auth.Token -> addHttpHeader("Authorization", "Bearer ${auth.token}")
        // Asks the provider for the current token; no header is added when it returns null.
        Auth.Active -> tokenProvider()?.let { addHttpHeader("Authorization", "Bearer $it") }
        Auth.None -> Unit
      }
    }.build()
    // Re-emits every downstream response into this flow.
    chain.proceed(newRequest).collect(this)
  }
}
