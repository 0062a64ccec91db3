/*
 * Wraps every response from the chain with a mapped ApiError. It takes the first GraphQL error if
 * there is one, and otherwise the response's exception. For an HTTP exception it tries to decode
 * the body as ErrorBody JSON. It then converts the exception with toApiError, attaches the result
 * as a ConvertedError execution-context element and re-emits the rebuilt response, so downstream
 * code reads the error from the context rather than catching it. toApiError calls itself to unwrap
 * cache-miss and composite exceptions.
 */
package moe.galraria.aluminium.v1.core.data.networking.error

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.ExecutionContext
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.exception.ApolloCompositeException
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloGraphQLException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.CacheMissException
import com.apollographql.apollo.exception.HttpCacheMissException
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import moe.galraria.aluminium.core.data.getJson
import moe.galraria.aluminium.core.data.networking.error.toApiError

class ErrorBodyInterceptor : ApolloInterceptor {
    /**
     * Context element carrying the mapped error. It is attached even when error is null, which
     * happens when the response had no GraphQL errors and no exception.
     */
    data class ConvertedError(val error: ApiError?) : ExecutionContext.Element {
        override val key: ExecutionContext.Key<*>
            get() = Key

        /**
         * The companion doubles as the lookup key, so readers fetch the element from the execution
         * context with ConvertedError.
         */
        companion object Key : ExecutionContext.Key<ConvertedError>
    }

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> = flow {
        chain.proceed(request).collect { response ->
            val gqlError = response.errors?.takeIf {
                it.isNotEmpty()
            }?.let {
                ApolloGraphQLException(it.first())
            }
            val combinedError = gqlError ?: response.exception
            // Only HTTP exceptions have their body read. use closes the source, and a body that is
            // not valid ErrorBody JSON gives null, so the error list passed on is empty.
            val apiError = combinedError?.let { exception ->
                val body = (combinedError as? ApolloHttpException)
                    ?.body
                    ?.use { source ->
                        runCatching {
                            getJson().decodeFromString(ErrorBody.serializer(), source.readUtf8())
                        }.getOrNull()
                    }

                toApiError(exception, body?.errors ?: emptyList())
            }

            val r = response
                .newBuilder()
                .addExecutionContext(ConvertedError(apiError))
                .build()

            emit(r)
        }
    }

    companion object {
        /**
         * A wrapped GraphQL error matches no branch here, so it becomes UnknownError.
         */
        internal fun toApiError(
            e: ApolloException,
            errors: List<ErrorBody.Error>
        ): ApiError = when (e) {
            is ApolloNetworkException -> IOError(e)
            is ApolloHttpException ->
                when (e.statusCode) {
                    // A 400 maps to Unauthorized only if some body error has the invalid-token
                    // message. A 400 with any other messages gives HttpError with status 400.
                    400 -> if (errors.any { it.message == AniListErrors.invalidTokenMessage }) {
                        Unauthorized(e, errors)
                    } else {
                        HttpError(e, e.statusCode, errors)
                    }
                    401 -> Unauthorized(e, errors)
                    403 -> ServiceDown(e, e.statusCode, errors)
                    404 -> NotFound(e, errors)
                    429 -> RateLimited(e, errors)
                    500 -> InternalError(e, errors)
                    502, 503, 504 -> ServiceDown(e, e.statusCode, errors)
                    else -> HttpError(e, e.statusCode, errors)
                }
            is CacheMissException, is HttpCacheMissException -> {
                // The first suppressed ApolloException is mapped with an empty error list, so no
                // body errors carry over from it.
                val error =
                    e.suppressedExceptions.filterIsInstance<ApolloException>().firstOrNull()
                        ?.let { toApiError(it, emptyList()) }

                error ?: UnknownError(e, e.localizedMessage)
            }
            is ApolloCompositeException -> {
                // Cache-miss exceptions are skipped, so the composite maps to the first other
                // ApolloException it suppressed.
                e.suppressedExceptions.filterIsInstance<ApolloException>()
                    .filter { it !is HttpCacheMissException && it !is CacheMissException }
                    .firstOrNull()?.let { toApiError(it, emptyList()) }
                    ?: UnknownError(e, e.localizedMessage)
            }
            else -> UnknownError(e, e.localizedMessage)
        }
    }
}
