/*
 * Converts an Apollo response into an Arrow Either. An error already converted by
 * ErrorBodyInterceptor and stored in the execution context takes priority, then missing data
 * becomes an Incomplete error, and otherwise the caller's block runs on the data.
 */
package moe.galraria.aluminium.core.data.networking.util

import arrow.core.Either
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import moe.galraria.aluminium.v1.core.data.networking.error.ApiError
import moe.galraria.aluminium.v1.core.data.networking.error.ErrorBodyInterceptor
import moe.galraria.aluminium.v1.core.data.networking.error.Incomplete

fun <D : Operation.Data, T> ApolloResponse<D>.toEither(block: Raise<ApiError>.(data: D) -> T): Either<ApiError, T> {
    val errorBody = executionContext[ErrorBodyInterceptor.ConvertedError.Key]?.error
    if (errorBody != null) {
        return Either.Left(errorBody)
    }

    val data = data
        ?: return Either.Left(
            Incomplete(
                expected = "data or error",
                actual = "neither"
            )
        )

    // A raise inside block short-circuits to Left, and a normal return becomes Right.
    return either { block(data) }
}
