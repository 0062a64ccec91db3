/*
 * Base for status-code errors holding the decoded body errors; toException returns the original
 * HTTP exception.
 */
package moe.galraria.aluminium.v1.core.data.networking.error

import com.apollographql.apollo.exception.ApolloHttpException

open class HttpError(
    open val cause: ApolloHttpException,
    open val statusCode: Int,
    open val errors: List<ErrorBody.Error>
) :
    ApiError {
    override fun toException(): Exception = cause
}
