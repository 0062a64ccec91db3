package moe.galraria.aluminium.app.wrapper

import moe.galraria.aluminium.core.data.networking.error.IncompleteDataException
import moe.galraria.aluminium.core.data.networking.error.NotDeletedException
import moe.galraria.aluminium.core.data.networking.error.toApiError
import kotlin.coroutines.cancellation.CancellationException
import moe.galraria.aluminium.v1.core.data.networking.error.ApiError
import moe.galraria.aluminium.v1.core.data.networking.error.Incomplete
import moe.galraria.aluminium.v1.core.data.networking.error.NotDeleted

/** A simple wrapper around the API response that includes data that has been fetched. */
sealed class Response<out T> {

    data class Success<T>(override val data: T) : Response<T>()
    /**
     * Equality and hashing use error alone, because cachedException lies outside the constructor.
     */
    data class Failure(val error: ApiError) : Response<Nothing>() {

        var cachedException: Exception? = null

        /**
         * Resolves the exception within the error. If the error holds no exception,
         * returns one built from the kind of error, or a generic fallback.
         */
        fun resolveException(): Exception = cachedException ?: (
                error.toException()
                    ?: when (error) {
                        is Incomplete -> IncompleteDataException(error.expected, error.actual)
                        is NotDeleted -> NotDeletedException()
                        else -> Exception("An unknown error occurred")
                    }
                )

    }

    /**
     * Typed Response<Nothing> like Failure, so it fits any Response<T>.
     */
    data object Loading : Response<Nothing>()

    /**
     * The data of a Success; null for Failure and Loading.
     */
    open val data: T? get() = null

    /**
     * Only Failure yields an exception. Success and Loading give null.
     */
    val exception: Exception? get() = when (this) {
        is Success -> null
        is Failure -> this.resolveException()
        is Loading -> null
    }

    val apiError: ApiError? get() = when (this) {
        is Success -> null
        is Failure -> this.error
        is Loading -> null
    }

    /**
     * A Success holding null reads the same as Failure or Loading here.
     */
    val dataOrNull: T? get() = when (this) {
        is Success -> this.data
        is Failure -> null
        is Loading -> null
    }

    fun getDataOr(fallback: @UnsafeVariance T): T = when (this) {
        is Success -> this.data
        is Failure -> fallback
        is Loading -> fallback
    }

    /**
     * Transforms the data of a Success; Failure and Loading pass through unchanged. An exception
     * thrown by transform (for example IncompleteDataException for missing data) becomes a Failure
     * holding its ApiError and the exception itself; cancellation is passed on.
     */
    inline fun <R> map(transform: (T) -> R): Response<R> = when (this) {
        is Success -> try {
            Success(transform(data))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Failure(e.toApiError()).also { it.cachedException = e }
        }
        is Failure -> this
        is Loading -> Loading
    }

    /**
     * Like map, but transform returns the Response itself; Failure and Loading pass through
     * unchanged.
     */
    inline fun <R> flatMap(transform: (T) -> Response<R>): Response<R> = when (this) {
        is Success -> transform(data)
        is Failure -> this
        is Loading -> Loading
    }

    /**
     * Same as map.
     */
    inline fun <R> wrap(transform: (T) -> R): Response<R> = map(transform)

    /**
     * An empty companion so extensions can be declared on Response.Companion.
     */
    companion object {}

}
