/*
 * Backs the media details screen for the media whose id comes from the saved-state key MediaID.
 * queryMediaInfo loads the page through the repository and publishes it to both LiveData and
 * mediaPageFlow, sets mediaType and derives cover colors. Meanwhile the cached list entry is
 * collected into cachedEntryFlow, which drives the favourite state read from local storage.
 * mediaType is filled either by that collector or by a successful query, and toggleFavorite does
 * nothing until one of them has run.
 */
package moe.galraria.aluminium.featuresexp.mediadetails

import android.app.Application
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks2.MediaPageSupplier
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.api.CacheHeaders
import com.apollographql.apollo.cache.normalized.apolloStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import moe.galraria.aluminium.api.ext.toFavoriteType
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.app.wrapper.toUiState
import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.core.data.api.media.MediaPageCachedView
import moe.galraria.aluminium.core.data.api.media.MediaPageView
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.data.db.cache.room.CacheDB
import moe.galraria.aluminium.data.repository.CacheDbRepository
import moe.galraria.aluminium.data.repository.ContentCacheRepository
import moe.galraria.aluminium.featuresexp.mediadetails.colors.MediaColors
import moe.galraria.aluminium.featuresexp.page_person.fragment.SimpleUiState
import moe.galraria.aluminium.service.repository.LoveRepository
import moe.galraria.aluminium.service.repository.MediaListRepository
import moe.galraria.aluminium.service.repository.MediaRepository
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.v1.features.push.clear.handleAutoClear
import moe.galraria.aluminium.v1wip.EagerKVReader

class MediaPage2ViewModel(
    savedState: SavedStateHandle,
    val cacheDbRepository: CacheDbRepository,
    localStorage: DataStore<LocalStorage>,
    private val application: Application,
    private val repository: MediaRepository,
    private val loveRepository: LoveRepository,
    private val mediaListRepository: MediaListRepository,
    val localListReader: EagerKVReader<Int, MediaOptionalEntryView>,
    private val apolloClient: ApolloClient,
    cache: CacheDB,
    contentCache: ContentCacheRepository
) : ViewModel() {

    init {
        handleAutoClear(savedState)
    }

    /**
     * Falls back to -1 when the key is absent, and every query then uses -1. The Room entry stream
     * and the cache collector take this value during construction, so a later reassignment does
     * not retarget them.
     */
    var mediaId: Int = savedState["MediaID"] ?: -1

    private val uiStateData = MutableLiveData(SimpleUiState())
    val uiState: LiveData<SimpleUiState> = uiStateData

    private val mediaPageData = MutableLiveData<MediaPageView?>(null)
    val mediaPage: LiveData<MediaPageView?> = mediaPageData
    /**
     * Holds the last successfully loaded page outside the LiveData and is never cleared on
     * failure.
     */
    var pageView: MediaPageView? = null

    val mediaPageFlow = MutableStateFlow<MediaPageView?>(null)

    val favoriteFlow = MutableStateFlow(false)

    /**
     * Holds the pair returned by makeBitmap; only its first component is read here, into
     * currentColors.
     */
    private val colorsData = MutableLiveData<Pair<MediaColors, *>>()
    /**
     * Exposes the mutable LiveData itself, so observers can also write to it.
     */
    val colorsLiveData = colorsData
    var currentColors: MediaColors? = null

    val cachedEntryFlow = MutableStateFlow<MediaOptionalEntryView?>(null)
    val cachedEntryState = cachedEntryFlow.asStateFlow()
    /**
     * The cache collector sets this only while it is still null, and a successful queryMediaInfo
     * overwrites it.
     */
    var mediaType: MediaType? = null

    // The type from the loaded page wins over the one found in the normalized cache
    val entryStatusFlow = combine(
        cache.entryDao().observeEntries(mediaId).map { it.firstOrNull()?.entry?.status },
        flow {
            // Reads the type field of the record keyed Media:<id> once, on collection. It emits
            // null when the record or the field is missing. combine emits nothing until this and
            // the other two sources have each emitted once.
            emit(apolloClient.apolloStore.accessCache { normalizedCache ->
                normalizedCache.loadRecord("Media:$mediaId", CacheHeaders.NONE)
                    ?.get("type")
                    ?.let { MediaType.safeValueOf(it as String) }
            })
        },
        mediaPageFlow.map { it?.media?.type }
    ) { status, cachedType, pageType ->
        Pair(status, pageType ?: cachedType)
    }

    init {
        viewModelScope.launch {
            Log.d("MediaPageViewModel", "scope launch")

            launch {
                // Each emission replaces cachedEntryFlow, including a null entry, which makes
                // favoriteStateFlow emit null.
                cacheDbRepository.observeEntry(mediaId).collect {
                    Log.d("TAG", "collect entry cache ${it}")
                    if (mediaType == null) {
                        mediaType = it.data?.media?.type
                    }
                    cachedEntryFlow.emit(it.data)
                }
            }
        }
    }

    /**
     * Emits null rather than false while the entry or its type is unknown. For example, an ANIME
     * entry with mediaId 5 gives true only if key 5 is in the anime favourites map.
     */
    val favoriteStateFlow = localStorage.data.combine(cachedEntryState) { ls, entry ->
        when (entry?.media?.type) {
            MediaType.ANIME -> ls.favourites.anime.containsKey(mediaId)
            MediaType.MANGA -> ls.favourites.manga.containsKey(mediaId)
            null -> null
            MediaType.UNKNOWN__ -> null
        }

    }

    fun queryMediaInfo() {
        viewModelScope.launch {
            // LOADING is set before the suspend call. The response's own state replaces it on both
            // branches.
            uiStateData.value = SimpleUiState.LOADING
            val result = repository.getMedia(mediaId)
            when (result) {
                is Response.Success -> {
                    pageView = result.data

                    mediaPageData.value = result.data
                    mediaPageFlow.value = result.data
                    mediaType = result.data.media.type
                    // When makeBitmap returns null, the previous colors and currentColors are
                    // kept.
                    MediaPageCachedView.makeBitmap(application, result.data.media.coverImage)
                        ?.let { pair ->
                            colorsData.value = pair
                            currentColors = pair.first
                        }
                    uiStateData.value = result.toUiState()
                }
                else -> {
                    uiStateData.value = result.toUiState()
                }
            }
        }
    }

    /**
     * Returns the launched Job. A successful or failed response replaces LOADING via toUiState.
     */
    fun setEntryStatus(status: MediaListStatus) = viewModelScope.launch {
        uiStateData.value = SimpleUiState.LOADING
        uiStateData.value = mediaListRepository.setEntryStatus(mediaId, status).toUiState()
    }

    fun toggleFavorite(callback: MediaPageSupplier) = viewModelScope.launch {
        // With no known type the favourite is not toggled and the callback is not invoked.
        val mediaType = mediaType ?: return@launch
        val result = loveRepository.toggleFavorite(mediaId, mediaType.toFavoriteType())
        // Only a Failure invokes the callback. A success changes neither favoriteFlow nor uiState
        // here.
        if (result is Response.Failure) {
            callback()
        }
    }
}
