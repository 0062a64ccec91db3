/*
 * HttpError that keeps the real status, because toApiError uses it for 403, 502, 503 and 504.
 */
package moe.galraria.aluminium.v1.core.data.networking.error

import com.apollographql.apollo.exception.ApolloHttpException

data class ServiceDown(
    override val cause: ApolloHttpException, override val
    statusCode: Int, override val errors: List<ErrorBody.Error>
) :
    HttpError(cause, statusCode, errors)
