/*
 * Loads one user's media lists for a single media type into an editable list of UI models, and
 * saves order, names and deletions back to the server. queryLists fills the shared lists property
 * once per successful load. mutationSaveLists trims that list and sends it, and mutationDeleteList
 * removes a custom list by index. Each runs in viewModelScope and reports through its own
 * LiveData, and saving or deleting assumes lists was loaded first.
 */
package moe.galraria.aluminium.featuresexp.listeditor

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.app.wrapper.postLoading
import moe.galraria.aluminium.data.repository.CacheDbRepository
import moe.galraria.aluminium.service.repository.UserRepository
import moe.galraria.aluminium.service.repository.ViewerRepository
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmtImplNew

class ListEditorViewModel(
        savedStateHandle: SavedStateHandle,
        private val userRepository: UserRepository,
        private val viewerRepository: ViewerRepository,
        private val accountMgmt: AccountMgmt,
        private val cacheDbRepository: CacheDbRepository
) : ViewModel() {

    /**
     * Constructing the view model throws IllegalStateException if the saved state holds no
     * MediaType.
     */
    private val mediaType = savedStateHandle.get<MediaType?>("MediaType") ?: error("No media type passed.")
    private val username = savedStateHandle.get<String?>("Username")
    /**
     * Blocks the constructing thread until activeIdFlow emits its first value; the cast requires
     * accountMgmt to be an AccountMgmtImplNew.
     */
    private val currentUserId = runBlocking { (accountMgmt as AccountMgmtImplNew).activeIdFlow.first() }

    /**
     * Working copy of the lists: replaced on a successful load and on a successful save, and read
     * by index in mutationDeleteList.
     */
    var lists = listOf<MediaListUiModel>()

    private val _queryLiveData by lazy { MutableLiveData<Response<List<MediaListUiModel>>>() }
    val queryLiveData: LiveData<Response<List<MediaListUiModel>>> get() = _queryLiveData

    private val _mutationLiveData by lazy { MutableLiveData<Response<Nothing?>>() }
    val mutationLiveData: LiveData<Response<Nothing?>> get() = _mutationLiveData

    /**
     * Set only after a successful load, so a failed load can be retried, while calls after a
     * success return without fetching.
     */
    private var listsLoaded = false

    fun queryLists() {
        viewModelScope.launch {
            if (listsLoaded) return@launch

            _queryLiveData.postLoading()

            val userResponse =
                when(username) {
                    null -> userRepository.fetchUser(currentUserId!!)
                    else -> userRepository.fetchUser(name = username)
                }

            val parsedResponse =
                userResponse.map {
                    val animeCollections = it.animeSections.toUiModels(it.animeCustomLists)
                    val mangaCollections = it.mangaSections.toUiModels(it.mangaCustomLists)
                    AniListApiExt.selectByMediaType(mediaType, animeCollections, mangaCollections)
                }

            // A failed or loading response leaves lists and listsLoaded untouched but is still
            // posted to observers.
            if (parsedResponse is Response.Success) {
               lists = parsedResponse.data.toMutableList()
                listsLoaded = true
            }

            _queryLiveData.value = parsedResponse
        }
    }

    fun mutationSaveLists() {
        viewModelScope.launch {
            _mutationLiveData.postLoading()
            Log.d(TAG, "original lists:")
            lists.forEach {
                Log.d(TAG, it.toString())
            }

            // Drop new custom lists left blank; unnamed lists keep their server name
            val trimmedLists = lists.filterNot { it is CustomMediaListUiModel && !it.exists && it.serverName == "" && it.name == "" }.map {
                // For example, an existing list whose name was cleared is sent under its old
                // serverName instead of being dropped.
                if (it is CustomMediaListUiModel && it.name == "") it.copy(name = it.serverName) else it
            }

            // Custom list names are ordered by ordinal, while section order follows the current
            // order of lists, default sections included.
            val orderedCustomListNames = trimmedLists
                .filterIsInstance<CustomMediaListUiModel>()
                .sortedBy { it.ordinal }
                .map { it.name }
            val sectionOrderNames = trimmedLists.map { it.name }

            Log.d(TAG, "customLists $orderedCustomListNames")
            Log.d(TAG, "sectionOrder $sectionOrderNames")

            val response = viewerRepository.updateMediaLists(mediaType, orderedCustomListNames, sectionOrderNames)
            if (response is Response.Success) {
                // After saving, serverName is set to name so a later delete targets the name the
                // server now holds.
                lists = trimmedLists.map {
                    if (it is CustomMediaListUiModel) {
                        it.copy(serverName = it.name)
                    } else it
                }

                // Cached data is invalidated only on success, since only then have the server's
                // lists changed.
                cacheDbRepository.invalidate()
            }

            _mutationLiveData.value = response
        }
    }

    fun mutationDeleteList(index: Int, onSuccess: () -> Unit, onFailure: () -> Unit) {
        viewModelScope.launch {
            // index must point at a custom list. The server name is used because unsaved renames
            // exist only locally. lists is left unchanged; callers react through the callbacks.
            val customList = lists[index] as CustomMediaListUiModel
            val response = viewerRepository.deleteCustomList(customList.serverName, mediaType)

            if (response is Response.Success) {
                onSuccess()
            }

            if (response is Response.Failure) {
                onFailure()
            }
        }
    }

    companion object {
        private const val TAG = "ListEditorViewModel"
    }

}
