/*
 * Sends the set of list statuses that have list updates enabled and returns the set the server
 * reports back. Failure and loading responses are mapped through unchanged.
 */
package moe.galraria.aluminium.features.settings.remote.tracking.domain

import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.service.repository.ViewerRepository
import moe.galraria.aluminium.type.MediaListStatus

class SetEnabledListUpdatesUseCase(private val repository: ViewerRepository) {
    suspend operator fun invoke(enabledListUpdates: Set<MediaListStatus>): Response<Set<MediaListStatus>> {
        // A set containing UNKNOWN__ makes check throw IllegalStateException before any request is
        // sent. An empty set passes and is sent as is.
        check(MediaListStatus.UNKNOWN__ !in enabledListUpdates) { "Invalid types in set $enabledListUpdates" }

        return repository.updateMediaListOptions(enabledListUpdates = enabledListUpdates)
            .let { response ->
                when (response) {
                    is Response.Success ->
                        Response.Success(response.data.enabledListUpdates)
                    is Response.Failure ->
                        Response.Failure(response.error)
                    is Response.Loading ->
                        Response.Loading
                }
            }
    }
}
