package moe.galraria.aluminium.v1.features.batchAdd

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.service.repository.MediaListRepository
import moe.galraria.aluminium.service.repository.MediaListRepositoryImpl
import moe.galraria.aluminium.v1.core.data.networking.error.ApiError

fun MediaListRepository.toProgressEffect(): ProgressEffect = object : ProgressEffect {
    override suspend fun addProgress(
        mediaId: Int,
        progress: Int?,
        progressVolumes: Int,
        volumes: Int?,
        chapters: Int
    ): Either<ApiError, EntryView> {
        // The receiver must be a MediaListRepositoryImpl, or the cast throws ClassCastException. A
        // Loading response throws IllegalStateException; only Failure and Success map to Left and
        // Right.
        return when (
            val response = (this@toProgressEffect as MediaListRepositoryImpl).addProgressBatch(
                mediaId, progress, progressVolumes, volumes, chapters
            )
        ) {
            is Response.Loading -> error("Never reached")
            is Response.Failure -> response.error.left()
            is Response.Success -> response.data.right()
        }
    }
}
