/*
 * Maps exceptions from Apollo calls and from validation into the app's ApiError types, so callers
 * handle a single error hierarchy. HTTP failures choose a type by status code. Cache-miss and
 * composite exceptions are unwrapped recursively through their suppressed exceptions. Anything
 * that matches no branch, or wraps nothing usable, becomes UnknownError carrying the exception's
 * localized message.
 */
package moe.galraria.aluminium.core.data.networking.error

import com.apollographql.apollo.exception.ApolloCompositeException
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.CacheMissException
import com.apollographql.apollo.exception.HttpCacheMissException
import moe.galraria.aluminium.v1.core.data.networking.error.ApiError
import moe.galraria.aluminium.v1.core.data.networking.error.HttpError
import moe.galraria.aluminium.v1.core.data.networking.error.IOError
import moe.galraria.aluminium.v1.core.data.networking.error.Incomplete
import moe.galraria.aluminium.v1.core.data.networking.error.InternalError
import moe.galraria.aluminium.v1.core.data.networking.error.NotDeleted
import moe.galraria.aluminium.v1.core.data.networking.error.NotFound
import moe.galraria.aluminium.v1.core.data.networking.error.RateLimited
import moe.galraria.aluminium.v1.core.data.networking.error.ServiceDown
import moe.galraria.aluminium.v1.core.data.networking.error.Unauthorized
import moe.galraria.aluminium.v1.core.data.networking.error.UnknownError

fun Exception.toApiError(): ApiError = when (this) {
    is ApolloNetworkException -> IOError(this)
    is ApolloHttpException -> when (statusCode) {
        401 -> Unauthorized(this, emptyList())
        429 -> RateLimited(this, emptyList())
        500 -> InternalError(this, emptyList())
        404 -> NotFound(this, emptyList())
        // 403 is grouped with the gateway codes as ServiceDown and keeps its status code; any
        // other code, such as 400, falls through to HttpError.
        403,
        502,
        503,
        504 -> ServiceDown(this, statusCode, emptyList())
        else -> HttpError(this, statusCode, emptyList())
    }
    is CacheMissException -> suppressedExceptions.filterIsInstance<Exception>()
        .firstOrNull()?.toApiError() ?: UnknownError(this, localizedMessage)
    is ApolloCompositeException ->
        suppressedExceptions.filterIsInstance<ApolloException>().filterNot {
            // Cache misses are dropped, so a composite holding a cache miss and a network
            // exception is reported as IOError from the network part.
            it is HttpCacheMissException || it is CacheMissException
        }.firstOrNull()?.toApiError() ?: UnknownError(this, localizedMessage)

    is IncompleteDataException ->
        Incomplete(expected, actual)
    is NotDeletedException -> NotDeleted
    else -> UnknownError(this, localizedMessage)
}
