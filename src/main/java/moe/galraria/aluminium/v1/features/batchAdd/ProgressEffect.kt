package moe.galraria.aluminium.v1.features.batchAdd

import arrow.core.Either
import moe.galraria.aluminium.v1.core.data.networking.error.ApiError

/**
 * A single progress update. The fun interface lets callers pass a lambda.
 */
fun interface ProgressEffect<T> {
    suspend fun addProgress(
        mediaId: Int,
        current: Int?,
        add: Int,
        score: Int?,
        status: Int
    ): Either<ApiError, T>
}
