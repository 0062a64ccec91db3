/*
 * Holds one user's media list for one media type and builds filtered, sorted views of it for the
 * UI. queryMediaList collects responses from the use case and posts every response to a LiveData.
 * On each success it stores the groups in sectionGroups and keeps the list options. applyFilters
 * then builds the visible list from sectionGroups and the filter fields, and posts it to a second
 * LiveData. Callers must call applyFilters themselves after changing a filter field.
 */
package moe.galraria.aluminium.features.medialistbrowser.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import moe.galraria.aluminium.AniListCollections
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.medialist.DefaultMediaList
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.core.data.api.medialist.MediaList
import moe.galraria.aluminium.core.data.api.medialist.MediaListSectionGroup
import moe.galraria.aluminium.core.data.api.medialist.MediaListView
import moe.galraria.aluminium.core.data.api.medialist.getListStatus
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.data.store.asCollections
import moe.galraria.aluminium.data.repository.CacheDbRepository
import moe.galraria.aluminium.dev.convenience.stateIn
import moe.galraria.aluminium.features.medialistbrowser.domain.GetMediaListUseCase
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmtImplNew

class MediaList3ViewModel(
    private val getMediaListUseCase: GetMediaListUseCase,
    private val accountManager: AccountMgmt,
    val cacheRepository: CacheDbRepository,
    savedState: SavedStateHandle,
    localStorage: DataStore<Preferences>
) : ViewModel() {

    val localStorageFlow = (localStorage as DataStore<LocalStorage>).asCollections().stateIn(AniListCollections())

    /**
     * requireNotNull makes construction fail with IllegalArgumentException if the saved state
     * lacks UserID or MediaType.
     */
    val userId = requireNotNull(savedState.get<Int>("UserID"))
    val mediaType = requireNotNull(savedState.get<MediaType>("MediaType"))
    /**
     * Blocks the constructing thread until the active account id emits once. The check runs only
     * at construction, so a later account switch leaves isSelf unchanged.
     */
    val isSelf = runBlocking(EmptyCoroutineContext) {
        (accountManager as AccountMgmtImplNew).activeIdFlow.first()
    } == userId

    private val responseLiveData = lazy { MutableLiveData<Response<out MediaListView>>() }

    /**
     * Holds the unfiltered groups from the latest successful response. Each success replaces its
     * whole contents, and applyFilters and countEntries read from it.
     */
    val sectionGroups = SnapshotStateList<MediaListSectionGroup>()
    private val sortedListLiveData = lazy { MutableLiveData<List<MediaListSectionGroup>>() }
    /**
     * Set only by a successful response, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listOptions: MediaListView.Options

    var mediaList: MediaList? = null
    var searchQuery: String? = null
    var mediaFormat: MediaFormat? = null
    var mediaStatus: MediaStatus? = null
    var genres: Set<String?>? = null
    var originCountry: OriginCountry? = null
    var yearRange: Pair<Int?, Int?> = null to null

    /**
     * Backed by Compose snapshot state, so composables that read comparator or sortReversed
     * recompose when either one changes.
     */
    var comparator: Comparator<MediaAndEntryView>? by mutableStateOf(null)
    var sortReversed by mutableStateOf(false)

    fun queryMediaList() {
        viewModelScope.launch {
            getMediaListUseCase(userId, mediaType)
                .collectIndexed { _, state ->
                    if (state is Response.Success) {
                        val data = state.data
                        sectionGroups.apply {
                            clear()
                            addAll(data.lists)
                        }
                        listOptions = data.userListOptions

                        // A default is chosen only while no comparator is set, so a sort picked
                        // earlier survives later responses.
                        if (comparator == null) {
                            // Set default sort mode
                            comparator = when (listOptions.sortBy.ordinal) {
                                0 -> MediaAndEntryView.progressDescending
                                1 -> MediaAndEntryView.titleComparator
                                2 -> MediaAndEntryView.finishedDateDescending
                                3 -> MediaAndEntryView.startedDateDescending
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }

                        applyFilters()
                    }
                    // Every state is posted, not only successes. A success is posted after its
                    // filtered list has been posted.
                    responseLiveData.value.postValue(state)
                }
        }
    }

    fun applyFilters() {
        // A DefaultMediaList keeps the groups whose section status equals its status. Any other
        // list keeps the groups whose name matches its name, ignoring case. A null mediaList keeps
        // all groups.
        val list = sectionGroups.filter { group ->
            mediaList?.let {
                when (it) {
                    is DefaultMediaList -> group.section.getListStatus() == it.status
                    else -> group.section.name.lowercase() == it.name.lowercase()
                }
            } ?: true
        }.map { group ->
            group.withEntries(group.entries.filter { entry ->
                var matchesQuery = true

                searchQuery?.let { query ->
                    val title = entry.media.title
                    // The query matches when the romaji, English or native title contains it,
                    // ignoring case. A null title is treated as empty.
                    matchesQuery = (title.romaji ?: "").contains(query, true) or
                            (title.english ?: "").contains(query, true) or
                            (title.native ?: "").contains(query, true)
                }

                val format = mediaFormat
                val status = mediaStatus
                val genre = genres
                val country = originCountry
                val media = entry.media
                val (yearFrom, yearTo) = yearRange
                val year = media.seasonYear
                // With no bounds, every entry passes. With any bound set, an entry without a
                // seasonYear fails. A year equal to yearFrom passes; otherwise both bounds are
                // needed and the range is inclusive. For example, (2010, 2015) passes 2012, (2010,
                // null) passes only 2010, and (null, 2015) passes nothing.
                val yearMatches = if (yearFrom == null && yearTo == null) true else {
                    if (year == null) false else {
                        if (yearFrom != null && yearFrom == year) true else {
                            if (yearFrom != null && yearTo != null)
                                year >= yearFrom && year <= yearTo
                            else false
                        }
                    }
                }

                // The media must have every selected genre, not just one. Groups left with no
                // entries are dropped.
                matchesQuery
                        && (format == null || media.format == format)
                        && (status == null || media.status == status)
                        && (genre == null || media.genres.containsAll(genre))
                        && (country == null || media.country == country)
                        && yearMatches
            })
        }.filterNot { it.entries.isEmpty() }

        val sortFunc = comparator
        sortedListLiveData.value.postValue(if (sortFunc != null) sortGroups(list, sortFunc) else sectionGroups)
    }

    fun sortGroups(
        list: List<MediaListSectionGroup>,
        compare: Comparator<MediaAndEntryView>
    ): ArrayList<MediaListSectionGroup> {
        // Reversal flips the order inside each group only. The order of the groups themselves
        // stays the same.
        val compareFunc = if (sortReversed) compare.reversed() else compare
        return list.mapTo(arrayListOf()) { group ->
            group.withEntries(group.entries.sortedWith(compareFunc))
        }
    }

    fun getResponseLiveData() = responseLiveData.value

    /**
     * Counts entries only in DefaultMediaList groups and reads the unfiltered groups, so filters
     * do not change the count.
     */
    fun countEntries() = sectionGroups.filter { it.section is DefaultMediaList }
        .sumOf { it.entries.size }

    /**
     * Each non-null criterion counts as one, and the year range counts as one if either bound is
     * set. For example, a search query plus (null, 2015) gives 2.
     */
    fun activeFilterCount() = listOfNotNull(
        mediaList,
        searchQuery,
        mediaFormat,
        mediaStatus,
        genres,
        originCountry
    ).size + yearRange.let {
        val (from, to) = it
        if (from == null && to == null) 0 else 1
    }

    fun getSortedListLiveData() = sortedListLiveData.value

    /**
     * Re-sorts the last posted list with the current sort settings, without filtering again. If
     * nothing has been posted yet, it posts null. It does nothing while comparator is null.
     */
    fun resort() {
        comparator?.let { sortFunc ->
            sortedListLiveData.value.postValue(getSortedListLiveData().value?.run {
                return@run sortGroups(this, sortFunc)
            })
        }
    }
}
