/*
 * HttpError fixed at status 429, which toApiError produces for a 429 response.
 */
package moe.galraria.aluminium.v1.core.data.networking.error

import com.apollographql.apollo.exception.ApolloHttpException

data class RateLimited(
    override val cause: ApolloHttpException,
    override val errors: List<ErrorBody.Error>
) : HttpError(cause, 429, errors)
