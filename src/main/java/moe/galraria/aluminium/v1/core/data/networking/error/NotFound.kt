/*
 * HttpError fixed at status 404, which toApiError produces for a 404 response.
 */
package moe.galraria.aluminium.v1.core.data.networking.error

import com.apollographql.apollo.exception.ApolloHttpException

data class NotFound(
    override val cause: ApolloHttpException,
    override val errors: List<ErrorBody.Error>
) : HttpError(cause, 404, errors)
