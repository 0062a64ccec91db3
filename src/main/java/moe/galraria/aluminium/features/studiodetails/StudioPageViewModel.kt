/*
 * Keeps a studio page's state, with the studio and the chosen sort stored in SavedStateHandle. A
 * paged loader fetches the studio's works and writes the refreshed studio back. It publishes load
 * status through uiState and the items through works. A sort change reloads pages only when the
 * stored sort actually differs. Toggling favourite flips the saved studio's flag after a
 * successful call.
 */
package moe.galraria.aluminium.features.studiodetails

import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.api.studio.Studio
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.data.repository.StudioRepository
import moe.galraria.aluminium.featuresexp.page_person.fragment.SimpleUiState
import moe.galraria.aluminium.featuresexp.userlist.paging.SimplePagedData
import moe.galraria.aluminium.service.repository.LoveRepository
import moe.galraria.aluminium.type.MediaSort

class StudioPageViewModel(
    val savedState: SavedStateHandle,
    private val localStorage: DataStore<LocalStorage>,
    private val studioRepository: StudioRepository,
    private val loveRepository: LoveRepository
) : ViewModel() {

    /**
     * Falls back to START_DATE_DESC when no sort has been saved yet.
     */
    val sort: MediaSort
        get() = savedState.get<MediaSort>("sort") ?: MediaSort.START_DATE_DESC

    /**
     * Read from saved state on every access, so later writes to "Studio" are seen. It throws when
     * the screen was opened without a studio.
     */
    val studio: Studio
        get() = savedState.get<Studio>("Studio")
            ?: throw IllegalStateException("No studio passed")

    /**
     * The initial value reads studio here, so a missing studio already fails during construction.
     */
    val studioFlow = savedState.getStateFlow("Studio", studio)

    private val uiState = MutableStateFlow(SimpleUiState.LOADING)
    val uiStateFlow = uiState.asStateFlow()

    private val works = MutableStateFlow<List<MediaView>>(emptyList())
    val worksFlow = works.asStateFlow()

    /**
     * Each request reads sort and "onMyList" at call time, so a refresh after a sort change uses
     * the new sort. A success carries two parts. The first replaces the saved studio, which also
     * updates studioFlow. The second becomes the page's items. onState leaves uiState at LOADING
     * for a Loading state, but always copies the items into works.
     */
    val pagedWorks = SimplePagedData.simplePagedData(
        viewModel = this,
        request = { page ->
            uiState.emit(SimpleUiState.LOADING)
            val response = studioRepository.getStudioDetails(
                page,
                studio.id,
                listOf(sort),
                savedState.get<Boolean>("onMyList")
            )
            if (response is Response.Success)
                savedState["Studio"] = response.data.first
            when (response) {
                is Response.Loading -> Response.Loading
                is Response.Failure -> Response.Failure(response.error)
                is Response.Success -> Response.Success(response.data.second)
            }
        },
        onState = { state, items ->
            if (state is Response.Success)
                uiState.value = SimpleUiState()
            if (state is Response.Failure)
                uiState.value = SimpleUiState(error = state.error)
            works.value = items
        }
    )

    init {
        // Starts loading the first page as soon as the view model is created.
        pagedWorks.load()
    }

    fun setSortFilterAndRefreshPage(newSort: MediaSort) {
        viewModelScope.launch {
            // Captured before the write so the new effective sort can be compared with the old
            // one.
            val last = sort
            // TITLE_ENGLISH falls back to the sort stored in the content options
            savedState["sort"] = newSort.takeUnless { it == MediaSort.TITLE_ENGLISH }
                ?: localStorage.data.map { it.viewerDisplayOptions?.toMediaSort() }
                    .first() ?: MediaSort.TITLE_ROMAJI
            // Example: the current sort is TITLE_ROMAJI, and TITLE_ENGLISH is chosen with no
            // display option stored. TITLE_ROMAJI is saved again, so there is no refresh.
            if (last != sort) pagedWorks.refresh()
        }
    }

    fun toggleFavourite() {
        viewModelScope.launch {
            // Shows loading while the remote toggle runs.
            uiState.emit(SimpleUiState.LOADING)
            when (val response = loveRepository.toggleFavorite(studio.id, FavoriteType.Studios)) {
                is Response.Success -> {
                    // Negates the currently saved flag, and studioFlow emits the updated copy.
                    savedState["Studio"] =
                        studio.copy(isFavorite = !studio.isFavorite)
                    uiState.value = SimpleUiState()
                }
                is Response.Failure -> {
                    uiState.value = SimpleUiState(error = response.error)
                }
                else -> {}
            }
        }
    }
}
