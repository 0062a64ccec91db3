package moe.galraria.aluminium.featuresexp.exploremedia.ui

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.solriria.datastore.getEnum
import me.solriria.datastore.setEnum
import moe.galraria.aluminium.AniListCollections
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.store.asCollections
import moe.galraria.aluminium.core.data.util.datastore.lens.FocusedImpl
import moe.galraria.aluminium.core.data.util.datastore.lens.booleanLens
import moe.galraria.aluminium.core.data.util.datastore.lens.focus
import moe.galraria.aluminium.dev.convenience.definite
import moe.galraria.aluminium.dev.convenience.stateIn
import moe.galraria.aluminium.featuresexp.browse.media.domain.MediaSortMode
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import moe.galraria.aluminium.featuresexp.browse.media.ui.ExploreUiState
import moe.galraria.aluminium.featuresexp.browse.media.ui.list.MediaItemPrefs
import moe.galraria.aluminium.featuresexp.browse.media.ui.list.ViewStyle
import moe.galraria.aluminium.featuresexp.userlist.paging.SimplePagedData
import moe.galraria.aluminium.service.repository.MediaRepository

class BrowseMediaViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val mediaRepository: MediaRepository,
    private val settings: Settings,
    private val localStorage: DataStore<Preferences>,
) : ViewModel() {
    val collections = localStorage.asCollections()
        .stateIn(AniListCollections())

    private val mutableMapState = MutableStateFlow(emptyMap<Int, MediaFilter>())
    private val mapState = mutableMapState.asStateFlow()

    /**
     * The style and prefs here are placeholders until the stored settings flows first emit.
     */
    private val mutableUiState = MutableStateFlow(
        ExploreUiState(
            emptyList(),
            0,
            false,
            null,
            style = ViewStyle.Grid,
            prefs = MediaItemPrefs(
                showRank = false,
                showSynopsis = false,
                showStudio = true,
                showGenres = true
            )
        )
    )
    val uiState = mutableUiState.asStateFlow()

    // Falls back to the default style, or the first one, when nothing is stored
    private val viewStyle = settings.dataStore.getEnum<ViewStyle>()

    private val showRank = settings.focus("mediaShowRank", true)
    private val showSynopsis = settings.focus("mediaShowSynopsis", false)
    private val showGenres = FocusedImpl(booleanLens("mediaShowGenres", true), settings)
    private val showStudio = settings.focus("mediaShowStudio", false)
    /**
     * Sort and direction live in the saved state and outlive process recreation.
     */
    val sortMode = savedStateHandle.getStateFlow("sort", MediaSortMode.Popularity)
    val descending = savedStateHandle.getStateFlow("descending", true)

    /**
     * The loader reads filters, sort and direction when each page is requested, and the merge
     * appends the new page after the loaded ones.
     */
    private val pagedResults = SimplePagedData.simplePagedData(
        this,
        { page ->
            mediaRepository.searchMedia(
                page = page,
                filters = mapState.value.values.toList(),
                sort = sortMode.value,
                descending = descending.value,
            )
        },
        { old, new -> old + new }
    )

    init {
        // Each collector copies only its own field inside update, so concurrent writes from the
        // other collectors are not lost.
        viewStyle.onEach { style ->
            mutableUiState.update { uiState ->
                uiState.copy(style = style)
            }
        }.launchIn(viewModelScope)

        showRank.data.onEach { show ->
            mutableUiState.update { uiState ->
                uiState.copy(prefs = uiState.prefs.copy(showRank = show))
            }
        }.launchIn(viewModelScope)

        showSynopsis.data.onEach { show ->
            mutableUiState.update { uiState ->
                uiState.copy(prefs = uiState.prefs.copy(showSynopsis = show))
            }
        }.launchIn(viewModelScope)

        showGenres.data.onEach { show ->
            mutableUiState.update { uiState ->
                uiState.copy(prefs = uiState.prefs.copy(showGenres = show))
            }
        }.launchIn(viewModelScope)

        showStudio.data.onEach { show ->
            mutableUiState.update { uiState ->
                uiState.copy(prefs = uiState.prefs.copy(showStudio = show))
            }
        }.launchIn(viewModelScope)

        // State flows emit their current value on collection, so each of these three collectors
        // also triggers a refresh at startup.
        sortMode.onEach {
            pagedResults.refresh()
        }.launchIn(viewModelScope)

        descending.onEach {
            pagedResults.refresh()
        }.launchIn(viewModelScope)

        viewModelScope.launch {
            mapState.collect {
                pagedResults.refresh()
            }
        }
    }

    private var hasParsed: Boolean by savedStateHandle.definite()

    fun toggleViewStyle() {
        viewModelScope.launch {
            val styles = ViewStyle.values()
            // Cycles to the next style and wraps around; with three styles, ordinal 2 gives (2 +
            // 1) % 3 = 0, the first one.
            val next = styles[(uiState.value.style.ordinal + 1) % styles.size]
            // Only the stored setting is written here; uiState picks up the new style through the
            // viewStyle collector in init.
            settings.dataStore.setEnum(next)
        }
    }

    fun toggleShowRank() {
        viewModelScope.launch {
            showRank.update { !it }
        }
    }

    fun toggleShowSynopsis() {
        viewModelScope.launch {
            showSynopsis.update { !it }
        }
    }

    fun toggleShowGenres() {
        viewModelScope.launch {
            showGenres.update { !it }
        }
    }

    fun toggleShowStudio() {
        viewModelScope.launch {
            showStudio.update { !it }
        }
    }

    fun replaceFilter(old: MediaFilter, new: MediaFilter) {
        viewModelScope.launch {
            mutableMapState.update { map ->
                map.mapValues { (_, filter) -> if (filter == old) new else filter }
            }
        }
    }

    fun setFilter(filter: MediaFilter) {
        viewModelScope.launch {
            mutableMapState.update { map ->
                map + (nextKey(map) to filter)
            }
        }
    }

    companion object {
        // One past the highest key in use, or 1 for an empty map
        fun <T> nextKey(map: Map<Int, T>): Int {
            // For keys 1 and 4 this gives 5.
            val max = map.keys.maxOrNull()
            return (max ?: 0) + 1
        }
    }
}
