/*
 * Serializable error response shape: a list of errors, each with a message.
 */
package moe.galraria.aluminium.v1.core.data.networking.error

import kotlinx.serialization.Serializable

@Serializable
data class ErrorBody(val errors: List<Error>) {
  @Serializable
  data class Error(val message: String)
}
