/*
 * Loads, page by page, the people linked to the media whose id comes from the saved state. The
 * source lambda marks the state as loading before each repository request. The onDataLoaded
 * callback publishes the list and then clears the loading flag, either clearing or storing the
 * error. The activity reads characters and uiState and drives paging through pagedData.
 */
package moe.galraria.aluminium.featuresexp.garvavan

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.media.StaffConnection
import moe.galraria.aluminium.data.repository.StaffRepository
import moe.galraria.aluminium.featuresexp.page_person.fragment.SimpleUiState
import moe.galraria.aluminium.featuresexp.userlist.paging.SimplePagedData

@HiltViewModel
class GarvaVanViewModel @Inject constructor(
    private val staffRepository: StaffRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Construction throws if the "MediaID" entry is missing from the saved state.
     */
    val mediaId: Int = requireNotNull(savedStateHandle.get<Int>("MediaID"))

    /**
     * Starts as loading so the progress bar shows before the first page arrives.
     */
    private val mutableUiState = MutableStateFlow(SimpleUiState(isLoading = true))
    val uiState = mutableUiState.asStateFlow()

    private val mutableCharacters = MutableStateFlow<List<StaffConnection.Media>>(listOf())
    val characters = mutableCharacters.asStateFlow()

    val pagedData = SimplePagedData.simplePagedData(
        this,
        source = { page ->
            mutableUiState.update {
                // Set before every request, so a next page and a retry also show progress.
                it.copy(isLoading = true)
            }

            staffRepository.getStaffInMedia(page, mediaId)
        },
        onDataLoaded = { response, list ->
            mutableCharacters.update {
                // The list is published before the response type is checked, so it updates on both
                // success and failure.
                list
            }

            if (response is Response.Success) {
                val next = response.data
                mutableUiState.update {
                    // Clearing the error on success keeps the activity from showing a stale error
                    // again.
                    it.copy(isLoading = false, error = null)
                }
            }
            if (response is Response.Failure) {
                val error = response.error
                mutableUiState.update {
                    it.copy(isLoading = false, error = error)
                }
            }
        }
    )
}
