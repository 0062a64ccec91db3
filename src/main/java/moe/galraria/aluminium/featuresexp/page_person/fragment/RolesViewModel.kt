/*
 * Loads a person's media roles page by page, as voice actor, staff or character, using the id and
 * role type held in the SavedStateHandle. For each page request, the data provider reads the sort
 * and the on-my-list filter from the handle and marks the UI state as loading. After each
 * response, it clears loading, records the response's API error and publishes the connections. The
 * sort setter writes into the same handle and triggers a refresh, so the handle is the state
 * shared by the setter and the provider.
 */
package moe.galraria.aluminium.featuresexp.page_person.fragment

import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import moe.galraria.aluminium.core.data.api.media.MediaConnection
import moe.galraria.aluminium.core.data.networking.error.throwIncompleteDataError
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.data.repository.CharacterRepository
import moe.galraria.aluminium.data.repository.StaffRepository
import moe.galraria.aluminium.featuresexp.userlist.paging.SimplePagedData
import moe.galraria.aluminium.service.repository.MediaRepository
import moe.galraria.aluminium.type.MediaSort

class RolesViewModel(
    val savedStateHandle: SavedStateHandle,
    private val localStorage: DataStore<LocalStorage>,
    mediaRepository: MediaRepository,
    private val characterRepository: CharacterRepository,
    private val staffRepository: StaffRepository,
) : ViewModel() {

    /**
     * Read once at construction; a missing "PersonID" entry throws, so the view model cannot exist
     * without it.
     */
    val personId = savedStateHandle.get<Int>("PersonID") ?: throwIncompleteDataError()

    private val mutableUiState = MutableStateFlow(SimpleUiState())
    val uiState: StateFlow<SimpleUiState> = mutableUiState

    val language = savedStateHandle.getStateFlow("lang", "Japanese")

    private val mutableConnections: MutableStateFlow<List<MediaConnection>> = MutableStateFlow(emptyList())
    val connections: StateFlow<List<MediaConnection>> = mutableConnections.asStateFlow()

    fun getLanguage(): String {
        return savedStateHandle["lang"] ?: "Japanese"
    }

    fun getSort(): MediaSort {
        return savedStateHandle["sort"] ?: MediaSort.START_DATE_DESC
    }

    /**
     * Non-null asserted: reading this without a "type" entry throws, and the data provider calls
     * it on every page load.
     */
    fun getRoleType() = savedStateHandle.get<RoleType>("type")!!

    val pagedData = SimplePagedData.simplePagedData(
        this,
        dataProvider = { page ->
            mutableUiState.value = SimpleUiState(isLoading = true, error = null)
            val sort = listOf(getSort())
            val onMyList = savedStateHandle.get<Boolean>("onMyList")
            when (getRoleType()) {
                // The role type picks the repository call, and each result is narrowed to non-null
                // MediaConnection items.
                RoleType.VA -> staffRepository.getVoiceActorRoles(page, personId, sort, onMyList)
                RoleType.STAFF_ROLE -> staffRepository.getStaffRoles(page, personId, sort, onMyList)
                RoleType.CHARACTER -> characterRepository.getCharacterRoles(page, personId, sort, onMyList)
            }.map { result -> result.mapNotNull<MediaConnection> { it } }
        },
        beforeUpdate = { response, connections ->
            mutableUiState.value = SimpleUiState(isLoading = false, error = response.apiError)
            // Staff entries are merged before being published
            mutableConnections.tryEmit(
                if (connections.isNotEmpty() && connections.last() is MediaConnection.Staff) {
                    // Reached only when the last item is a Staff entry; any non-Staff items are
                    // dropped before merging.
                    MediaConnection.Staff.mergeStaff(connections.filterIsInstance<MediaConnection.Staff>())
                } else connections
            )
        }
    )

    fun setSortFilterAndRefreshPage(sort: MediaSort?) = viewModelScope.launch {
        val currentSort = getSort()
        // A null sort or TITLE_ENGLISH falls back to the stored viewer option's sort, then to
        // TITLE_ROMAJI; e.g. passing null with no stored option stores TITLE_ROMAJI.
        val finalSort = sort.takeIf { it != MediaSort.TITLE_ENGLISH }
            ?: localStorage.data
                .map { it.viewerDisplayOptions?.toMediaSort() }
                .first()
            ?: MediaSort.TITLE_ROMAJI
        savedStateHandle["sort"] = finalSort
        // Compares against the value just stored, so re-selecting the current sort skips the
        // refresh.
        if (currentSort != getSort()) pagedData.refresh()
    }
}
