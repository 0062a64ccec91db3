/*
 * HttpError fixed at status 500, which toApiError produces for a 500 response.
 */
package moe.galraria.aluminium.v1.core.data.networking.error

import com.apollographql.apollo.exception.ApolloHttpException

data class InternalError(
    override val cause: ApolloHttpException,
    override val errors: List<ErrorBody.Error>
) : HttpError(cause, 500, errors)
