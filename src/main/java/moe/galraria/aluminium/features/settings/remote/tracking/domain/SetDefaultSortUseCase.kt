/*
 * Changes the viewer's default list sort on the server. On success it writes the returned options
 * to DataStore storage before reporting the resulting sort. Failures and loading are mapped
 * through without touching local storage, so the stored options change only after a successful
 * update.
 */
package moe.galraria.aluminium.features.settings.remote.tracking.domain

import androidx.datastore.core.DataStore
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.medialist.ListSort
import moe.galraria.aluminium.core.data.api.viewer.TrackingOptions
import moe.galraria.aluminium.service.repository.ViewerRepository

class SetDefaultSortUseCase(
    private val repository: ViewerRepository,
    private val localStorage: DataStore<TrackingOptions>,
) {
    suspend operator fun invoke(value: ListSort): Response<ListSort> =
        repository.updateMediaListOptions(defaultSort = value)
            .let { response ->
                when (response) {
                    is Response.Success -> {
                        val options = response.data
                        // Keep the locally stored options in sync with the server's answer
                        storeListOptions(localStorage, options)
                        // The result is the server's options.sortBy, not the requested value, so
                        // the two can differ if the server adjusted it.
                        Response.Success(options.sortBy)
                    }
                    is Response.Failure ->
                        Response.Failure(response.error)
                    is Response.Loading ->
                        Response.Loading
                }
            }
}
