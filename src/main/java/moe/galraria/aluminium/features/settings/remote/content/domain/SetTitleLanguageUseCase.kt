/*
 * Sends a title language to the viewer repository and, only on Success, also writes the returned
 * settings into the local DataStore before returning their title language.
 */
package moe.galraria.aluminium.features.settings.remote.content.domain

import androidx.datastore.core.DataStore
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.viewer.ContentOptions
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.data.store.updateContentOptions
import moe.galraria.aluminium.service.repository.ViewerRepository
import moe.galraria.aluminium.type.UserTitleLanguage

class SetTitleLanguageUseCase(
    private val repository: ViewerRepository,
    private val localStorage: DataStore<ContentOptions>,
) {
    suspend operator fun invoke(language: UserTitleLanguage): Response<UserTitleLanguage> {
        // UNKNOWN__ throws here, so nothing is sent or stored for it.
        check(language != UserTitleLanguage.UNKNOWN__) {
            "Invalid title language $language"
        }

        val response = repository.updateViewerSettings(titleLanguage = language)

        // Loading and Failure return early, so local storage is written only with settings the
        // repository reported as saved.
        val data = when (response) {
            is Response.Loading -> return Response.Loading
            is Response.Failure -> return Response.Failure(response.error)
            is Response.Success -> response.data
        }

        @Suppress("UNCHECKED_CAST")
        (localStorage as DataStore<LocalStorage>).updateContentOptions { data }

        return Response.Success(data.titleLanguage)
    }
}
