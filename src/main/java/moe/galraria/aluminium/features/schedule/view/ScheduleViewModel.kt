/*
 * Backs the airing schedule screen by paging upcoming episodes from the GraphQL client and turning
 * them into a flat list of date headers and episodes. Each pager fetch checks the filter setting;
 * for list-based filters it first waits for the cached list load and passes the cached ids as an
 * include or exclude set. Each merge writes the rebuilt list to scheduleState. parsedScheduleFlow
 * combines that list with the link display, favourite service ids and adult setting, so a change
 * to any of them reruns the parsing. User actions run as small action objects that receive this
 * view model, mostly launched in viewModelScope.
 */
package moe.galraria.aluminium.features.schedule.view

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.toNonEmptyListOrNull
import com.apollographql.apollo.ApolloClient
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.solriria.datastore.getEnum
import me.solriria.datastore.setEnum
import moe.galraria.aluminium.app.preferences.keys.animeServicesLens
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.util.datastore.get
import moe.galraria.aluminium.core.data.util.datastore.lens.focusOn
import moe.galraria.aluminium.core.data.util.datastore.lens.observe
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.data.repository.CacheDbRepository
import moe.galraria.aluminium.data.repository.ContentCacheRepository
import moe.galraria.aluminium.data.repository.IdleCacheException
import moe.galraria.aluminium.data.repository.awaitCache
import moe.galraria.aluminium.dev.convenience.stateInViewModel
import moe.galraria.aluminium.features.schedule.adapter.ScheduleItem
import moe.galraria.aluminium.features.schedule.data.LinkDisplay
import moe.galraria.aluminium.features.schedule.data.ScheduleFilter
import moe.galraria.aluminium.features.schedule.data.getSchedule
import moe.galraria.aluminium.featuresexp.userlist.paging.SimplePagedData
import moe.galraria.aluminium.fragment.ScheduleFragment
import moe.galraria.aluminium.type.ExternalLinkType
import moe.galraria.aluminium.type.MediaType

class ScheduleViewModel(
    val application: Application,
    private val apolloClient: ApolloClient,
    private val contentCache: ContentCacheRepository,
    val settings: Settings,
    private val cacheDbRepository: CacheDbRepository,

    appLocalStorage: DataStore<Preferences>
) : ViewModel() {
    /**
     * Ids of the viewer's anime that are releasing or not yet released and planned or watched.
     */
    private val cachedItems = ScheduleMediaIdsFlow(cacheDbRepository.getAll())

    /**
     * Started eagerly so `.value` can be read without waiting; it stays false until settings emit.
     */
    val showAdultFlow = settings.get(showAdultInAiringKey, false)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The fetch reads `.value`, so before settings emit it sees All and skips the cache wait.
     */
    val filterFlow = settings.getEnum<ScheduleFilter>()
        .stateIn(viewModelScope, SharingStarted.Eagerly, ScheduleFilter.All)

    val linkDisplayFlow = settings.getEnum<LinkDisplay>()
        .stateIn(viewModelScope, SharingStarted.Eagerly, LinkDisplay.ShowFavorite)

    /**
     * The streaming services known to the app, from the stored licensors.
     */
    @Suppress("UNCHECKED_CAST")
    val favoriteServicesFlow = stateInViewModel(
        ExternalLinksFlow((appLocalStorage as DataStore<LocalStorage>).data)
            .distinctUntilChanged(),
        emptySet()
    )

    /**
     * Ids of the services marked favourite.
     */
    val lensFlow = animeServicesLens.focusOn(settings).observe()
        .stateIn(viewModelScope, SharingStarted.Lazily, emptySet())

    /**
     * The unfiltered headers and episodes from the latest merge; parsedScheduleFlow derives the
     * shown list from it.
     */
    private val scheduleState = MutableStateFlow<List<ScheduleItem>>(emptyList())

    /**
     * Starts with network loading on, so the screen shows loading before the first fetch ends.
     */
    val uiState = MutableStateFlow(
        ScheduleUiState(isNetworkLoading = true, isListLoading = false, error = null)
    )

    /**
     * Positions of the date headers in parsedScheduleFlow, ascending.
     */
    var cachedSchedule: List<Int> = emptyList()

    var selectedIndex = -1

    /**
     * The day of the first row on screen, shown in the title; null before any day is known.
     */
    val selectedDate = MutableStateFlow<LocalDate?>(null)

    /**
     * Sections with headers, airing markers and the adult and link filters applied.
     */
    val parsedScheduleFlow = combine(
        scheduleState,
        linkDisplayFlow,
        lensFlow,
        showAdultFlow
    ) { schedule, linkDisplay, lens, showAdult ->
        ParsedScheduleFunction(this)(schedule, linkDisplay, lens.mapNotNull { it.toIntOrNull() }.toSet(), showAdult)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    var hasLoaded = false
    val pager = SimplePagedData.simplePagedData<ScheduleFragment>(this, fetch@{ page ->
        uiState.update { it.copy(isNetworkLoading = true) }

        // Only the OnMyList and NotOnMyList filters need the cached list ids; All queries without
        // touching the cache.
        if (filterFlow.value != ScheduleFilter.All) {
            val prev = cacheDbRepository.state.value

            // A failed load other than IdleCacheException is invalidated first, and the 100 ms
            // pause comes before awaiting the new load; an idle failure is awaited as is.
            if (prev is Response.Failure && prev.resolveException() !is IdleCacheException) {
                cacheDbRepository.invalidate()
                delay(100L)
            }

            val load = cacheDbRepository.awaitCache()

            // A cache failure ends this page with that error, and no schedule query is sent.
            if (load is Response.Failure) {
                return@fetch Response.Failure(load.error)
            }
        }

        // Only episodes airing after the start of today in the device's time zone are asked for,
        // as epoch seconds truncated to Int.
        getSchedule(
            client = apolloClient,
            page = page,
            airingAtGreater = LocalDate
                .now()
                .atStartOfDay(ZoneId.systemDefault())
                .toEpochSecond()
                .toInt(),
            mediaIdIn = cachedItems
                .takeIf { filterFlow.value == ScheduleFilter.OnMyList }
                ?.first()
                ?.toNonEmptyListOrNull(),
            mediaIdNotIn = cachedItems
                .takeIf { filterFlow.value == ScheduleFilter.NotOnMyList }
                ?.first()
                ?.toNonEmptyListOrNull(),
        )
    }) merge@{ response, items ->
        uiState.update {
            // isListLoading is left as it was; only network loading and the error change.
            it.copy(
                isNetworkLoading = false,
                error = response.exception,
            )
        }

        // Start of the day that the current header stands for, in epoch seconds.
        var time = LocalDate
            .now()
            .atStartOfDay(ZoneId.systemDefault())
            .toEpochSecond()
            .toInt()

        // The list always opens with today's header, even if nothing airs today.
        val nextContent = mutableListOf<ScheduleItem>(ScheduleItem.Date(time))

        items.forEach { entry ->
            // Start a new date header once an entry airs a day or more after the current one
            if (entry.airingAt - time >= 86400) {
                // Resetting to midnight of the entry's day makes later comparisons measure from
                // that day's start, not from the entry's airing time.
                time = ScheduleItem
                    .Date
                    .fromEpochSeconds(entry.airingAt.toLong())
                    .toLocalDate()
                    .atStartOfDay(ZoneId.systemDefault())
                    .toEpochSecond()
                    .toInt()
                nextContent.add(ScheduleItem.Date(time))
            }

            // Keeps only non-null links of type STREAMING; missing media or links give an empty
            // list.
            nextContent.add(
                ScheduleItem.Episode(
                    fragment = entry,
                    streamingOn =
                    entry
                        .media
                        ?.externalLinks
                        ?.mapNotNull { it?.externalLinkFragment }
                        ?.filter { it.type == ExternalLinkType.STREAMING }
                        .orEmpty()
                )
            )
        }

        // Each merge replaces the whole list. parsedScheduleFlow then reapplies the adult and
        // link filters.
        scheduleState.emit(nextContent)
    }

    /**
     * Returns at once, and the action runs in viewModelScope, unlike setLinkDisplay, which
     * suspends until its action finishes.
     */
    fun setFilter(filter: ScheduleFilter) {
        viewModelScope.launch { SetAiringFilterAction(this@ScheduleViewModel, filter)() }
    }

    suspend fun setLinkDisplay(display: LinkDisplay) {
        SetLinkDisplayAction(this, display)()
    }

    fun toggleAdult() {
        viewModelScope.launch { ToggleAdultJob(this@ScheduleViewModel)() }
    }

    fun refresh() {
        // Reloads the pages through the pager, so each page again goes through the fetch and merge
        // steps above.
        pager.refresh()
    }

    /**
     * Shows in the title the day of the row at [index].
     */
    fun tryUpdateTitle(index: Int) {
        // The job runs asynchronously, so selectedDate may update after this returns.
        viewModelScope.launch { TryUpdateTitleJob(this@ScheduleViewModel, index)() }
    }

    companion object {
        /**
         * The string is the stored key; renaming it would leave saved values unread.
         */
        val showAdultInAiringKey = booleanPreferencesKey("showAdultInAiring")
    }
}
