/*
 * Defines one progress update as a suspending call that returns Either, and adapts a media list
 * repository to that shape. The adapter works out before and after values from current, add, score
 * and status. It passes them to the repository's addProgressBatch and turns the Response into Left
 * on failure or Right on success.
 */
package moe.galraria.aluminium.v1.features.batchAdd

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.service.repository.MediaListRepository
import moe.galraria.aluminium.service.repository.MediaListRepositoryImpl
import moe.galraria.aluminium.v1.core.data.networking.error.ApiError

fun interface ProgressEffect<T> {
    suspend fun addProgress(
        mediaId: Int,
        current: Int?,
        add: Int,
        score: Int?,
        status: Int
    ): Either<ApiError, T>
}

fun MediaListRepository.toProgressEffect(): ProgressEffect<EntryView> = object : ProgressEffect<EntryView> {
    override suspend fun addProgress(
        mediaId: Int,
        current: Int?,
        add: Int,
        score: Int?,
        status: Int
    ): Either<ApiError, EntryView> {
        // add and status are increments on top of the current progress and volume progress; the
        // repository takes the values before and after and sends only those that change.
        val progress = current ?: 0
        // A null score counts as 0. With current=5, add=3, score=null and status=0, the repository
        // gets progress 5 to 8 and volumes 0 to 0.
        val progressVolumes = score ?: 0
        // A Loading response throws IllegalStateException through error(), so only Failure or
        // Success produce a value.
        return when (
            val response = (this@toProgressEffect as MediaListRepositoryImpl).addProgressBatch(
                mediaId, progress, progress + add, progressVolumes, progressVolumes + status
            )
        ) {
            is Response.Loading -> error("Never reached")
            is Response.Failure -> response.error.left()
            is Response.Success -> response.data.right()
        }
    }
}
