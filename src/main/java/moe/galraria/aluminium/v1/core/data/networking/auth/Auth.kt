/*
 * Attaches a per-request auth mode to an Apollo execution context: an explicit token, the
 * provider's current token, or no credentials.
 */
package moe.galraria.aluminium.v1.core.data.networking.auth

import com.apollographql.apollo.api.ExecutionContext

sealed interface Auth : ExecutionContext.Element {
  override val key: ExecutionContext.Key<*>
    get() = authKey

  object Key : ExecutionContext.Key<Auth>

  companion object {
    val authKey: ExecutionContext.Key<Auth> = Key
  }

  data class Token(val token: String) : Auth

  data object Active : Auth
  data object None : Auth
}
