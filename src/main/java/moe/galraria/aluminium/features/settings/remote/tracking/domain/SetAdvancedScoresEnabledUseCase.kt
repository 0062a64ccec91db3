/*
 * Turns advanced scoring on or off for the viewer. It sends a media list options update that sets
 * only advancedScoringEnabled, then maps the repository's response to the resulting flag. Failures
 * and loading pass through unchanged.
 */
package moe.galraria.aluminium.features.settings.remote.tracking.domain

import com.apollographql.apollo.api.Optional
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.service.repository.ViewerRepository
import moe.galraria.aluminium.type.MediaListOptionsInput

class SetAdvancedScoresEnabledUseCase(private val repository: ViewerRepository) {
    suspend operator fun invoke(enabled: Boolean): Response<Boolean> {
        val input = MediaListOptionsInput(
            advancedScoringEnabled = Optional.present(enabled)
        )

        return repository.updateMediaListOptions(mediaListOptions = input)
            .let { response ->
                when (response) {
                    is Response.Success ->
                        Response.Success(response.data.advancedScoresEnabled)
                    is Response.Failure ->
                        Response.Failure(response.error)
                    is Response.Loading ->
                        Response.Loading
                }
            }
    }
}
