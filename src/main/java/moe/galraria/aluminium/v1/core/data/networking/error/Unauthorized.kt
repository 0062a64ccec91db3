/*
 * HttpError reporting status 401, including for a 400 response that carries the invalid-token
 * message.
 */
package moe.galraria.aluminium.v1.core.data.networking.error

import com.apollographql.apollo.exception.ApolloHttpException

data class Unauthorized(
    override val cause: ApolloHttpException,
    override val errors: List<ErrorBody.Error>
) : HttpError(cause, 401, errors)
