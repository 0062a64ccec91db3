/*
 * Saves the viewer's advanced score names through the repository's media list options update and
 * reduces the reply to a Response with no data. The invoke operator builds a MediaListOptionsInput
 * with only advancedScoring set, wrapped in Optional.present so the field is sent. It then maps
 * Success to Success(Unit) and passes Failure's error and Loading through unchanged.
 */
package moe.galraria.aluminium.featuresexp.advancedscoreseditor.domain

import com.apollographql.apollo.api.Optional
import javax.inject.Inject
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.data.AdvancedScore
import moe.galraria.aluminium.service.repository.ViewerRepository
import moe.galraria.aluminium.type.MediaListOptionsInput

class SetAdvancedScoresUseCase @Inject constructor(private val repository: ViewerRepository) {

    suspend operator fun invoke(scores: List<AdvancedScore>): Response<Unit> {
        // Blank names are sent as null
        val input = MediaListOptionsInput(
            advancedScoring = Optional.present(
                scores.map { it.name.ifBlank { null } }
            )
        )
        return when (val response = repository.updateMediaListOptions(mediaListOptions = input)) {
            is Response.Success -> Response.Success(Unit)
            is Response.Failure -> Response.Failure(response.error)
            is Response.Loading -> Response.Loading
        }
    }
}
