/*
 * Saves progress through a ProgressEffect, either as one call or, for a range, as up to three
 * calls in a row, and reports the outcome as an Ior. In the range path, each call binds inside an
 * either block, so the first failure stops the chain. A failure gives a BatchAddError holding the
 * steps still left to do. It is paired with the last successful step's value when there is one.
 */
package moe.galraria.aluminium.v1.features.batchAdd

import arrow.core.Either
import arrow.core.Ior
import arrow.core.raise.either
import moe.galraria.aluminium.v1.core.data.networking.error.ApiError

suspend fun <T> ProgressEffect<T>.addProgressBatch(
    cardId: Int,
    instructions: BatchInstructions,
    max: Int?,
    current: Int,
    add: Int,
    score: Int?,
    sc: Int
): Ior<BatchAddError, T> {

    // A flag is cleared only after its step succeeds, so the retry instructions list only the
    // unfinished steps.
    var changed = instructions
    var result: T? = null

    val outcome: Either<ApiError, T> = if (instructions.isRange) {
        either {
            if (instructions.incrementToNextEpisode) {
                result = addProgress(
                    mediaId = cardId,
                    current = current,
                    add = 1,
                    score = score,
                    status = sc
                ).bind()
                changed = changed.copy(incrementToNextEpisode = false)
            }

            if (instructions.incrementToEpisodeBeforeLast) {
                // max must not be null when this flag is set. With max=12 and current=5, this step
                // adds 6.
                result = addProgress(
                    mediaId = cardId,
                    current = current,
                    add = max!! - current - 1,
                    score = null,
                    status = 0
                ).bind()
                changed = changed.copy(incrementToEpisodeBeforeLast = false)
            }

            // This value becomes the Right of the either and is never stored in result, so result
            // only holds an earlier step's value.
            addProgress(
                mediaId = cardId,
                current = current,
                add = add,
                score = null,
                status = 0
            ).bind()
        }
    } else {
        addProgress(
            mediaId = cardId,
            current = current,
            add = add,
            score = score,
            status = sc
        )
    }

    // On failure, keep the last successful intermediate result alongside the retry instructions
    return when (outcome) {
        is Either.Right -> Ior.Right(outcome.value)
        is Either.Left -> {
            val error = BatchAddError(outcome.value, changed)
            // Gives Ior.Both if an earlier range step succeeded, and Ior.Left otherwise.
            result?.let { Ior.Both(error, it) } ?: Ior.Left(error)
        }
    }
}
