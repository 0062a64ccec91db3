/*
 * Sends the adult-content flag to the viewer repository and narrows its result to the saved flag,
 * passing Loading and Failure through unchanged.
 */
package moe.galraria.aluminium.features.settings.remote.content.domain

import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.service.repository.ViewerRepository

class SetDisplayAdultContentUseCase(
    private val repository: ViewerRepository
) {
    suspend operator fun invoke(enabled: Boolean): Response<Boolean> {
        val response = repository.updateViewerSettings(displayAdultContent = enabled)

        // On Success, the returned settings decide the flag, not the requested value.
        return when (response) {
            is Response.Loading -> Response.Loading
            is Response.Failure -> Response.Failure(response.error)
            is Response.Success -> Response.Success(response.data.adultContentEnabled)
        }
    }
}
