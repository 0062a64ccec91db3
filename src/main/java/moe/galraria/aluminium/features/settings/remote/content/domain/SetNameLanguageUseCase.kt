/*
 * Validates a staff name language, sends it to the viewer repository and returns the name language
 * from the updated settings, keeping Loading and Failure as they are.
 */
package moe.galraria.aluminium.features.settings.remote.content.domain

import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.service.repository.ViewerRepository
import moe.galraria.aluminium.type.UserStaffNameLanguage

class SetNameLanguageUseCase(
    private val repository: ViewerRepository
) {
    suspend operator fun invoke(language: UserStaffNameLanguage): Response<UserStaffNameLanguage> {
        // UNKNOWN__ is rejected with an IllegalStateException before any repository call is made.
        check(language != UserStaffNameLanguage.UNKNOWN__) {
            "Invalid title language $language"
        }

        val response = repository.updateViewerSettings(nameLanguage = language)

        return when (response) {
            is Response.Loading -> Response.Loading
            is Response.Failure -> Response.Failure(response.error)
            is Response.Success -> Response.Success(response.data.nameLanguage)
        }
    }
}
