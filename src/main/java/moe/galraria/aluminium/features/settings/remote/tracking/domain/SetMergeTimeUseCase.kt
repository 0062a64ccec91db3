/*
 * Updates the viewer's activity merge time and returns activityMergeTime from the server's reply.
 * Failures and loading pass through unchanged.
 */
package moe.galraria.aluminium.features.settings.remote.tracking.domain

import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.service.repository.ViewerRepository

class SetMergeTimeUseCase(private val repository: ViewerRepository) {
    suspend operator fun invoke(mergeTime: Int): Response<Int> {
        // The value is forwarded without range checks; any limits are left to the repository or
        // server.
        return repository.updateMediaListOptions(mergeTime = mergeTime)
            .let { response ->
                when (response) {
                    is Response.Success ->
                        Response.Success(response.data.activityMergeTime)
                    is Response.Failure ->
                        Response.Failure(response.error)
                    is Response.Loading ->
                        Response.Loading
                }
            }
    }
}
