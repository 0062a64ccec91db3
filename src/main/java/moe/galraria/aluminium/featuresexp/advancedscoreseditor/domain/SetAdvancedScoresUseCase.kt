package moe.galraria.aluminium.featuresexp.advancedscoreseditor.domain

import com.apollographql.apollo.api.Optional
import javax.inject.Inject
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.data.AdvancedScore
import moe.galraria.aluminium.type.MediaListOptionsInput

class SetAdvancedScoresUseCase @Inject constructor() {

    /**
     * Sends one advancedScoring entry per score, in list order. Optional.present includes the
     * field even when the list is empty.
     */
    suspend operator fun invoke(scores: List<AdvancedScore>): Response<Unit> {
        // Blank names are sent as null
        MediaListOptionsInput(
            advancedScoring = Optional.present(
                scores.map { it.name.ifBlank { null } }
            )
        )
        TODO()
    }
}
