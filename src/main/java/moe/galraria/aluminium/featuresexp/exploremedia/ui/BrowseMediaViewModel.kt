/*
 * Holds the state for a media browsing screen: a keyed set of filters, a sort mode and direction,
 * display settings and a paged result list. Display settings are read from Settings flows and
 * copied into one ExploreUiState, so the UI observes a single flow, while the toggles only write
 * to storage and wait for the change to come back. Any change to the filter map, the sort mode or
 * the direction calls refresh on the paged results. Filters passed in through the saved state are
 * loaded once in init, before any collector starts, so the first refresh already sees them.
 */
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
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.data.store.asCollections
import moe.galraria.aluminium.core.data.util.datastore.lens.FocusedImpl
import moe.galraria.aluminium.core.data.util.datastore.lens.booleanLens
import moe.galraria.aluminium.core.data.util.datastore.lens.focus
import moe.galraria.aluminium.dev.convenience.stateIn
import moe.galraria.aluminium.featuresexp.browse.media.domain.MediaSortMode
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import moe.galraria.aluminium.featuresexp.browse.media.ui.ExploreUiState
import moe.galraria.aluminium.featuresexp.browse.media.ui.list.MediaItemPrefs
import moe.galraria.aluminium.featuresexp.browse.media.ui.list.ViewStyle
import moe.galraria.aluminium.featuresexp.userlist.paging.SimplePagedData
import moe.galraria.aluminium.service.repository.MediaRepository

class BrowseMediaViewModel(
    val savedState: SavedStateHandle,
    val repository: MediaRepository,
    val settings: Settings,
    val localStorage: DataStore<Preferences>,
) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    val collections = (localStorage as DataStore<LocalStorage>).asCollections()
        .stateIn(AniListCollections())

    /**
     * Filters are keyed by an Int that grows with each addition, so iterating the map follows the
     * order in which filters were added; see nextKey.
     */
    val mutableMapState = MutableStateFlow(emptyMap<Int, MediaFilter>())
    val mapState = mutableMapState.asStateFlow()

    /**
     * This is only a starting value; the collectors in init overwrite the style and each pref as
     * soon as the settings flows emit.
     */
    val mutableUiState = MutableStateFlow(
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
    private val viewStyle = settings.getEnum<ViewStyle>()

    val showRank = settings.focus("mediaShowRank", true)
    val showSynopsis = settings.focus("mediaShowSynopsis", false)
    val showGenres = FocusedImpl(booleanLens("mediaShowGenres", true), settings)
    val showStudio = settings.focus("mediaShowStudio", false)
    /**
     * Both values live in SavedStateHandle under "sort" and "descending", so writing either key
     * there emits on these flows and triggers a refresh.
     */
    val sortMode = savedState.getStateFlow("sort", MediaSortMode.Popularity)
    val descending = savedState.getStateFlow("descending", true)

    val pagedResults = SimplePagedData.simplePagedData(
        this,
        { page -> loadPage(page) },
        { response, items -> applyPageResult(response, items) }
    )

    init {
        // The filters the screen was opened with are applied once, keyed from 1 in their order.
        savedState.remove<ArrayList<MediaFilter>>("filters")?.let { initial ->
            mutableMapState.update { initial.withIndex().associate { (index, filter) -> index + 1 to filter } }
        }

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

        // A StateFlow hands its current value to each new collector, so this collector and the two
        // below each call refresh once at start as well as on every later change.
        sortMode.onEach {
            pagedResults.refresh()
        }.launchIn(viewModelScope)

        descending.onEach {
            pagedResults.refresh()
        }.launchIn(viewModelScope)

        viewModelScope.launch {
            // StateFlow skips a value equal to the current one, so an update that leaves the map
            // unchanged, such as replaceFilter with a filter that is not in the map, does not
            // refresh.
            mapState.collect {
                pagedResults.refresh()
            }
        }
    }


    fun toggleViewStyle() {
        viewModelScope.launch {
            val styles = ViewStyle.values()
            // Steps to the next enum constant and wraps to the first; with three styles, ordinal 2
            // gives (2 + 1) % 3 = 0. The new style reaches uiState only after the write comes back
            // through viewStyle.
            val next = styles[(uiState.value.style.ordinal + 1) % styles.size]
            settings.setEnum(next)
        }
    }

    fun toggleShowRank() {
        viewModelScope.launch {
            // Flips the stored value; the collector on showRank.data in init then copies it into
            // uiState.prefs. The three toggles below work the same way.
            showRank.updateData { !it }
        }
    }

    fun toggleShowSynopsis() {
        viewModelScope.launch {
            showSynopsis.updateData { !it }
        }
    }

    fun toggleShowGenres() {
        viewModelScope.launch {
            showGenres.updateData { !it }
        }
    }

    fun toggleShowStudio() {
        viewModelScope.launch {
            showStudio.updateData { !it }
        }
    }

    fun replaceFilter(old: MediaFilter, new: MediaFilter) {
        viewModelScope.launch {
            // Every entry equal to old is swapped and every key stays the same, so the new filter
            // keeps the old one's place in the order.
            mutableMapState.update { map ->
                map.mapValues { (_, filter) -> if (filter == old) new else filter }
            }
        }
    }

    fun setFilter(filter: MediaFilter) {
        viewModelScope.launch {
            // Adds under a fresh key instead of replacing anything; with keys 1 and 2 the new
            // filter gets key 3, and an equal filter already present stays as well.
            mutableMapState.update { map ->
                map + (nextKey(map) to filter)
            }
        }
    }

    companion object {
        // One past the highest key in use, or 1 for an empty map
        fun <T> nextKey(map: Map<Int, T>): Int {
            val max = map.keys.maxOrNull()
            // With keys {1, 5} this returns 6.
            return (max ?: 0) + 1
        }
    }
}
