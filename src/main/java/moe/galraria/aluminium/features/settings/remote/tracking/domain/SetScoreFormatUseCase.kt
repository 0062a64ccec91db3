/*
 * Changes the viewer's score format on the server. On success it invalidates the cache database
 * before returning the score format the server reports. Failures and loading pass through without
 * invalidating anything.
 */
package moe.galraria.aluminium.features.settings.remote.tracking.domain

import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.data.repository.CacheDbRepository
import moe.galraria.aluminium.service.repository.ViewerRepository
import moe.galraria.aluminium.type.ScoreFormat

class SetScoreFormatUseCase(
    private val repository: ViewerRepository,
    private val cacheDbRepository: CacheDbRepository,
) {
    suspend operator fun invoke(format: ScoreFormat): Response<ScoreFormat> {
        // UNKNOWN__ makes check throw IllegalStateException before any request is sent.
        check(format != ScoreFormat.UNKNOWN__) { "Invalid score format $format" }

        return repository.updateMediaListOptions(format = format)
            .let { response ->
                when (response) {
                    is Response.Success ->
                        cacheDbRepository.invalidate().let {
                            Response.Success(response.data.scoreFormat)
                        }
                    is Response.Failure ->
                        Response.Failure(response.error)
                    is Response.Loading ->
                        Response.Loading
                }
            }
    }
}
