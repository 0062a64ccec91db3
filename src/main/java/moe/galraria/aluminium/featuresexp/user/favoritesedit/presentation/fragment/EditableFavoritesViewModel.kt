/*
 * Backs a screen that shows one user's favourites of a single type and lets them be reordered or
 * removed. Pages are fetched from the network by pagedFavorites, with the storage and cache passed
 * to the fetch functions. localMapFlow reads the stored id-to-position map for this type.
 * editAndMapState picks either that stored map or the edited map held in SavedStateHandle.
 * listState then loads the cached items for those ids and sorts them. saveChanges sends the edited
 * map to LoveRepository and, on success, leaves edit mode.
 */
package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.api.studio.Studio
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.data.store.updateFavorites
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.data.repository.ContentCacheRepository
import moe.galraria.aluminium.extensions.toIndexMap
import moe.galraria.aluminium.featuresexp.user.favoritesedit.data.cacheViewerFavoriteAnime
import moe.galraria.aluminium.featuresexp.user.favoritesedit.data.getViewerFavoriteCharacters
import moe.galraria.aluminium.featuresexp.user.favoritesedit.data.getViewerFavoriteManga
import moe.galraria.aluminium.featuresexp.user.favoritesedit.data.getViewerFavoriteStaff
import moe.galraria.aluminium.featuresexp.user.favoritesedit.data.getViewerFavoriteStudios
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ext.definite
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ext.requireValue
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.model.FavoriteList
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.model.IDAccess
import moe.galraria.aluminium.featuresexp.user.profileref.data.idOrderComparator1
import moe.galraria.aluminium.featuresexp.userlist.paging.SimplePagedData
import moe.galraria.aluminium.service.repository.LoveRepository
import moe.galraria.aluminium.service.repository.UserRepository
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.ui.common.PureUiState

class EditableFavoritesViewModel(
    savedStateHandle: SavedStateHandle,
    private val localStorage: DataStore<LocalStorage>,
    private val userRepository: UserRepository,
    private val contentCacheRepository: ContentCacheRepository,
    private val loveRepository: LoveRepository,
) : ViewModel() {

    private val userId = savedStateHandle.requireValue<Int>("UserID")

    /**
     * Chooses the branch in localMapFlow, listState, toFavoriteList and getNetworkFavorites, and
     * is sent with every toggle and reorder request.
     */
    val favoriteType: FavoriteType = savedStateHandle.requireValue("type")

    var isEdit: Boolean by savedStateHandle.definite(false)

    /**
     * Reads the "isEdit" saved-state key, and editAndMapState reacts to edit mode only through
     * this flow, so writes to isEdit matter here only when they land under that key.
     */
    val isEditFlow = savedStateHandle.getStateFlow("isEdit", false)

    /**
     * Starts in the loading state because the first page has not been fetched yet.
     */
    private val uiStateInternal = MutableStateFlow(PureUiState(true))
    val uiState = uiStateInternal.asStateFlow()

    /**
     * Emits again on every DataStore write, so cache refreshes and cleared favourites flow
     * straight into listState.
     */
    private val localMapFlow = localStorage.data.map { storage ->
        when (favoriteType) {
            FavoriteType.ANIME -> storage.favourites.anime
            FavoriteType.MANGA -> storage.favourites.manga
            FavoriteType.CHARACTER -> storage.favourites.characters
            FavoriteType.STAFF -> storage.favourites.staff
            FavoriteType.STUDIO -> storage.favourites.studios
        }
    }

    /**
     * Holds the edited id-to-position map in saved state, so it survives process death. An empty
     * map means no edit is in progress, and it is watched under the "editIdMap" key by
     * editAndMapState.
     */
    var editIdMap: Map<Int, Int> by savedStateHandle.definite(emptyMap())

    // Entering edit mode seeds the edited order from the stored one; while editing, the edited order is shown
    private val editAndMapState = isEditFlow
        .onEach { editing ->
            if (editing && editIdMap.isEmpty()) {
                // Seeds only when empty, so an edit restored from saved state is not overwritten
                // by the stored order when the flow restarts.
                editIdMap = localMapFlow.first()
            }
        }
        .combine(localMapFlow) { editing, localMap ->
            Log.d("EditableFavoritesVM", "true b   $localMap")
            editing to localMap
        }
        .combine(savedStateHandle.getStateFlow("editIdMap", emptyMap<Int, Int>())) { (editing, localMap), editMap ->
            editing to if (!editing) localMap else editMap
        }

    /**
     * flatMapLatest drops the previous cache query whenever edit mode or the order map changes, so
     * only the list for the newest map is emitted.
     */
    val listState = editAndMapState.flatMapLatest { (editing, orderMap) ->
        val ids = orderMap.keys
        when (favoriteType) {
            FavoriteType.ANIME -> contentCacheRepository.getMedia(MediaType.ANIME, ids).id { it.id }
            FavoriteType.MANGA -> contentCacheRepository.getMedia(MediaType.MANGA, ids).id { it.id }
            FavoriteType.CHARACTER -> contentCacheRepository.getCharacters(ids).id { it.id }
            FavoriteType.STAFF -> contentCacheRepository.getStaff(ids).id { it.id }
            FavoriteType.STUDIO -> contentCacheRepository.getStudios(ids).id { it.id }
        }.map { items ->
            val indexMap = orderMap.keys.toIndexMap()
            // The order map and the keys' iteration positions both go to idOrderComparator1, which
            // decides the display order of the cached items.
            val list = items.sortedWith(idOrderComparator1({ it.key }, orderMap, indexMap))
            toFavoriteList(list) to editing
        }
    }

    /**
     * Each page request sets loading to true, and each response sets it to false with that
     * response's exception, so uiState shows the state of the latest page.
     */
    val pagedFavorites = SimplePagedData.simplePagedData(
        this,
        { page ->
            uiStateInternal.update { it.copy(true) }
            getNetworkFavorites(page)
        },
        { response, _ ->
            uiStateInternal.update { it.copy(false, response.exception) }
        }
    )

    /**
     * Wraps each item with a lambda that reads its id, so one sort path serves all five item
     * types.
     */
    private fun <T> Flow<List<T>>.id(selector: (T) -> Int): Flow<List<IDAccess<T, Int>>> =
        map { list -> list.map { item -> IDAccess<T, Int>(item) { selector(item) } } }

    /**
     * Items whose runtime type does not match favoriteType are dropped by filterIsInstance rather
     * than failing.
     */
    private fun toFavoriteList(items: List<IDAccess<*, Int>>): FavoriteList = when (favoriteType) {
        FavoriteType.ANIME -> FavoriteList.Media(items.map { it.value }.filterIsInstance<MediaView>())
        FavoriteType.MANGA -> FavoriteList.Media(items.map { it.value }.filterIsInstance<MediaView>())
        FavoriteType.CHARACTER -> FavoriteList.Character(items.map { it.value }.filterIsInstance<Character>())
        FavoriteType.STAFF -> FavoriteList.Staff(items.map { it.value }.filterIsInstance<Staff>())
        FavoriteType.STUDIO -> FavoriteList.Studio(items.map { it.value }.filterIsInstance<Studio>())
    }

    // Only the paging info is kept; the items themselves land in the local cache
    private suspend fun getNetworkFavorites(page: Int): Response<Page<Unit>> = when (favoriteType) {
        FavoriteType.ANIME -> cacheViewerFavoriteAnime(
            userId = userId,
            page = page,
            dataStore = localStorage,
            cacheRepository = contentCacheRepository,
            userRepository = userRepository
        )
        FavoriteType.MANGA -> getViewerFavoriteManga(
            userId = userId,
            page = page,
            dataStore = localStorage,
            cacheRepository = contentCacheRepository,
            userRepository = userRepository
        )
        FavoriteType.CHARACTER -> getViewerFavoriteCharacters(
            userId = userId,
            page = page,
            dataStore = localStorage,
            cacheRepository = contentCacheRepository,
            userRepository = userRepository
        )
        FavoriteType.STAFF -> getViewerFavoriteStaff(
            userId = userId,
            page = page,
            dataStore = localStorage,
            cacheRepository = contentCacheRepository,
            userRepository = userRepository
        )
        FavoriteType.STUDIO -> getViewerFavoriteStudios(
            userId = userId,
            page = page,
            dataStore = localStorage,
            cacheRepository = contentCacheRepository,
            userRepository = userRepository
        )
    }.map { Page<Unit>(it.currentPage, it.hasNextPage, it.lastPage, emptyList()) }

    /**
     * runBlocking blocks the calling thread until DataStore yields its first value. Outside edit
     * mode, or with an empty edit map, it returns false without reading storage.
     */
    fun hasChanges(): Boolean = runBlocking {
        if (!isEdit || editIdMap.isEmpty()) {
            return@runBlocking false
        }
        // Only the id sequence is compared, not the position numbers. For example, edited {5→0,
        // 7→1} against stored {7→0, 5→1} gives [5,7] against [7,5], so the result is true, while
        // {5→0, 7→2} against {5→0, 7→1} gives [5,7] for both, so it is false.
        val editedOrder = editIdMap.toList()
            .sortedBy { it.second }
            .unzip().first

        val storedOrder = localMapFlow.first().toList()
            .sortedBy { it.second }
            .unzip().first

        editedOrder != storedOrder
    }

    fun toggleFavorite(id: Int) {
        viewModelScope.launch {
            val result = loveRepository.toggleFavorite(id, favoriteType)
            when (result) {
                is Response.Success -> {
                    // A successful toggle removes the id from the edited map, so during editing it
                    // leaves the list at once. Failures change nothing.
                    editIdMap = editIdMap - id
                }
                else -> {}
            }
        }
    }

    fun clearCachedFavoritesAndReload() {
        viewModelScope.launch {
            // The stored order for this type is emptied before the reload, so the list stays empty
            // until fresh pages repopulate it.
            localStorage.updateFavorites { it.reorder(favoriteType, emptyMap()) }
            pagedFavorites.reload()
        }
    }

    fun saveChanges() {
        viewModelScope.launch {
            val ids = editIdMap
            // Sends the whole edited map, including removals made by toggleFavorite.
            val result = loveRepository.updateFavoriteOrder(ids, favoriteType)
            when (result) {
                is Response.Success -> {
                    // Clearing the map before leaving edit mode means the next edit session seeds
                    // again from storage. On failure both stay set, so the edit can be retried.
                    editIdMap = emptyMap()
                    isEdit = false
                }
                else -> {}
            }
        }
    }

    companion object
}
