/*
 * Loads one user's media list collection for one media type and keeps everything the screen shows
 * in a single MutableStateFlow: load state, error, data, filters, sort and selected list.
 * onActivityCreate must be called before any data appears. It collects the use case's responses
 * together with the stored list theme and folds each pair into that state. The theme is applied
 * only when the active account owns the list. The filter and sort setters replace copies of the
 * state through update, and sortOperator and selectableLists are derived from it. onThemeCycled
 * writes to the same settings key that onActivityCreate observes, so a new theme returns through
 * that flow.
 */
package moe.galraria.aluminium.v1.features.medialist.ui

import android.text.Editable
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.toNonEmptySetOrNull
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import moe.galraria.aluminium.AniListCollections
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.core.data.api.medialist.DefaultMediaList
import moe.galraria.aluminium.core.data.api.medialist.ListTheme
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.core.data.api.medialist.MediaList
import moe.galraria.aluminium.core.data.api.medialist.MediaListView
import moe.galraria.aluminium.core.data.api.medialist.getListStatus
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.data.store.asCollections
import moe.galraria.aluminium.core.data.util.datastore.observe
import moe.galraria.aluminium.data.repository.CacheDbRepository
import moe.galraria.aluminium.dev.convenience.stateIn
import moe.galraria.aluminium.features.medialistbrowser.domain.GetMediaListUseCase
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.service.repository.Known
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.core.data.networking.error.Incomplete
import moe.galraria.aluminium.v1.core.ui.CrossActivityEvents
import moe.galraria.aluminium.v1.features.medialist.domain.MediaListFilters
import moe.galraria.aluminium.v1.features.medialist.domain.YearRange
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.SortOperator

/**
 * Reads UserID and MediaType from the saved state once, at construction; later changes to the
 * saved state are not seen.
 */
@HiltViewModel
class MediaList4ViewModel @Inject constructor(
    private val getMediaListUseCase: GetMediaListUseCase,
    accountMgmt: AccountMgmt,
    val cacheDbRepository: CacheDbRepository,
    savedState: SavedStateHandle,
    localStorage: DataStore<Preferences>,
    private val settings: Settings,
) : ViewModel() {

    val collections: StateFlow<AniListCollections> =
        (localStorage as DataStore<LocalStorage>).asCollections().stateIn(AniListCollections())

    val activityEvents = CrossActivityEvents.asFlow()

    /**
     * -1 marks a missing id; onActivityCreate checks for it and reports an Incomplete error
     * instead of loading.
     */
    private val userId = savedState.get<Int>("UserID") ?: -1
    val mediaType = savedState.get<MediaType>("MediaType") ?: MediaType.ANIME

    /**
     * Only true while an active account exists and its id equals userId; callers compare with
     * true, so null and false both mean not the user's own list.
     */
    val isOwnAccount = accountMgmt.observeActiveAccount()
        .map { it != null && it.userId == userId }
        .stateIn(null)

    /**
     * Holds all mutable screen state; every mutator goes through update, which retries on
     * contention, so concurrent edits to different fields are not lost.
     */
    val uiState = MutableStateFlow(
        MediaListUiState(false, null, null, null, MediaListFilters(), false, false, null)
    )
    val readOnlyUiState = uiState.asStateFlow()

    /**
     * Whether a click on an entry opens its media page rather than the entry editor.
     */
    val clickOpensMedia: StateFlow<Boolean?> = MutableStateFlow(true)

    /**
     * The current order of the entries; title order until one is picked.
     */
    val sortOperator: StateFlow<SortOperator> = uiState
        .map { SortOperator(it.comparator ?: MediaAndEntryView.titleComparator, it.descending) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SortOperator(MediaAndEntryView.titleComparator, false))

    /**
     * A null comparator is read back by sortOperator as title order.
     */
    fun setSort(sort: SortOperator) {
        uiState.update { it.copy(comparator = sort.comparator, descending = sort.descending) }
    }

    fun filterByStatus(status: MediaStatus?) {
        uiState.update { it.copy(filters = it.filters.copy(status = status)) }
    }

    fun filterByFormat(format: MediaFormat?) {
        uiState.update { it.copy(filters = it.filters.copy(format = format)) }
    }

    /**
     * A null genre set counts as empty; adding to a set ignores duplicates, and the result always
     * has at least one element, so it never becomes null here.
     */
    fun filterByGenre(genre: String) {
        uiState.update {
            it.copy(
                filters = it.filters.copy(
                    genres = ((it.filters.genres ?: emptySet()) + genre).toNonEmptySetOrNull()
                )
            )
        }
    }

    /**
     * Removing the last genre leaves an empty set, which becomes null and clears the genre filter;
     * a null set stays null.
     */
    fun removeGenre(genre: String) {
        uiState.update {
            it.copy(filters = it.filters.copy(genres = it.filters.genres?.let { genres -> (genres - genre).toNonEmptySetOrNull() }))
        }
    }

    fun filterByCountry(country: OriginCountry?) {
        uiState.update { it.copy(filters = it.filters.copy(country = country)) }
    }

    fun filterByYearRange(range: YearRange?) {
        uiState.update { it.copy(filters = it.filters.copy(yearRange = range)) }
    }

    fun selectList(list: MediaList?) {
        uiState.update { it.copy(selectedList = list) }
    }

    /**
     * Blank or whitespace-only text is stored as null, so clearing the box removes the search
     * filter.
     */
    fun onSearch(query: Editable?) {
        viewModelScope.launch {
            val search = query?.toString()?.takeIf { it.isNotBlank() }
            uiState.update { it.copy(filters = it.filters.copy(search = search)) }
        }
    }

    /**
     * The adapter position of [selected] in the list sheet, where "All" comes first; null leaves
     * the sheet at the top.
     */
    fun scrollToActiveListIndex(lists: List<Pair<MediaList, Int>>, selected: MediaList?): Int? {
        if (selected == null) return null
        // An unknown list gives null; otherwise the index is shifted by one, e.g. a match at index
        // 2 returns 3.
        return lists.indexOfFirst { it.first == selected }.takeIf { it != -1 }?.plus(1)
    }

    /**
     * Order matters: the missing-id check runs first so the error is shown even when data was
     * never loaded.
     */
    fun onActivityCreate() {
        if (userId == -1) {
            uiState.update {
                it.copy(
                    isLoading = false,
                    error = Incomplete("user id", "nothing (null)")
                )
            }
            return
        }
        // Existing data means a collector already started, for example after a configuration
        // change; returning avoids a second collection.
        if (uiState.value.data != null) {
            return
        }

        viewModelScope.launch {
            val mediaListFlow = getMediaListUseCase(userId, mediaType)

            // Every media type other than ANIME shares the manga theme key.
            val themeKey = when (mediaType) {
                MediaType.ANIME -> animeThemeKey
                else -> mangaThemeKey
            }
            val themeFlow = settings.observe(themeKey, null)
                .map { ListTheme.fromValue(it) }

            // combine emits when either flow changes, so a theme change alone rewrites the state
            // using the latest response.
            mediaListFlow
                .combine(themeFlow) { response, theme -> response to theme }
                .collect { (response, theme) ->
                    val mediaList = response.data as MediaListView?
                    val colLength = mediaList?.lists?.size

                    uiState.update { uiState ->
                        val modifiedUiData = when (response) {
                            // Loading and Failure keep whatever data was already in the state;
                            // only Success replaces it and clears the error.
                            Response.Loading -> uiState.copy(isLoading = true)
                            is Response.Failure -> uiState.copy(isLoading = false, error = response.error)
                            is Response.Success -> {
                                (response.data as MediaListView).run {
                                    uiState.copy(
                                        isLoading = false,
                                        data = UiMediaList(
                                            type = Known(mediaType),
                                            collection = lists,
                                            listOptions = userListOptions
                                        ),
                                        error = null
                                    )
                                }
                            }
                        }
                        // isOwnAccount is read at each emission; if it is not yet true, this
                        // emission is stored without the theme.
                        if (isOwnAccount.value == true) {
                            // only apply theme if it is user's own account
                            applyTheme(modifiedUiData, theme)
                        } else {
                            modifiedUiData
                        }
                    }
                }
        }
    }

    /**
     * A null theme, or a state without data, returns the state unchanged.
     */
    private fun applyTheme(uiState: MediaListUiState, listTheme: ListTheme?): MediaListUiState {
        if (listTheme == null) return uiState

        // The same theme is written into both the anime and the manga options, whatever mediaType
        // is.
        val updatedData = uiState.data?.run {
            val updatedOptions = listOptions.run {
                copy(
                    animeListOptions = animeListOptions.copy(
                        theme = listTheme
                    ),
                    mangaListOptions = uiState.data.listOptions.mangaListOptions.copy(
                        theme = listTheme
                    )
                )
            }
            copy(listOptions = updatedOptions)
        }
        return uiState.copy(data = updatedData)
    }

    /**
     * Edits come only from the owner; for other users the call does nothing. The write reaches the
     * screen through the observed theme flow, not through uiState directly.
     */
    fun onThemeCycled(listTheme: ListTheme) {
        viewModelScope.launch {
            if (isOwnAccount.value == true) {
                settings.edit { prefs ->
                    // write new theme to datastore for respective anime/manga type
                    when (mediaType) {
                        MediaType.ANIME -> prefs[animeThemeKey] = listTheme.value
                        else -> prefs[mangaThemeKey] = listTheme.value
                    }
                }
            }
        }
    }

    /**
     * Pairs every list with its entry count, sorted by name, plus a "Completed" list summing up all completed
     * sections, together with the number of entries in the default lists.
     */
    val selectableLists = combine(
        uiState.map { state ->
            state.data?.collection?.let { collection ->
                collection.map { it.section to it.entries.size }
                    .toMutableList()
                    .apply { sortBy { it.first.name } }
                    .apply {
                        // The insert position is the index of the first completed section in the
                        // collection's own order, not in the sorted list. For example, with
                        // sections Watching, Completed TV (10 entries) and Completed Movie (5),
                        // the index is 1 and a Completed entry with count 15 is inserted there.
                        val complIndex = collection.indexOfFirst { it.section.getListStatus() == MediaListStatus.COMPLETED }
                        if (complIndex != -1) {
                            // The summary sums every completed section, so it counts entries that
                            // also appear under their own sections.
                            val completedCount = collection.filter { it.section.getListStatus() == MediaListStatus.COMPLETED }
                                .sumOf { it.entries.size }
                            add(
                                complIndex,
                                DefaultMediaList("Completed", MediaListStatus.COMPLETED, null) to completedCount
                            )
                        }
                    }
                    .toList()
            }
        }.filterNotNull(),
        uiState.map { uiState ->
            uiState.data?.collection
                ?.filter { it.section is DefaultMediaList }
                ?.sumOf { it.entries.size }
        }.filterNotNull()
    ) { a, b -> a to b }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList<Pair<MediaList, Int>>() to 0)

    /**
     * Separate keys let anime and manga lists keep their own themes.
     */
    companion object {
        private val animeThemeKey = stringPreferencesKey("animeTheme")
        private val mangaThemeKey = stringPreferencesKey("mangaTheme")
    }
}
