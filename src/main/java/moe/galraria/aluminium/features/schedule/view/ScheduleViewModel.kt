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
import moe.galraria.aluminium.app.preferences.keys.favoriteServices
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.util.datastore.get
import moe.galraria.aluminium.core.data.util.datastore.lens.focusOn
import moe.galraria.aluminium.core.data.util.datastore.lens.observe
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
    private val application: Application,
    private val apolloClient: ApolloClient,
    private val contentCache: ContentCacheRepository,
    private val dataStore: Settings,
    cacheDbRepository: CacheDbRepository,

    appLocalStorage: DataStore<Preferences>
) : ViewModel() {
    private val cachedItems = cacheDbRepository.getAll(MediaType.ANIME)
        .map { entries -> entries.map { it.id } }

    val showAdultFlow = dataStore.get(showAdultInAiringKey, false)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val filterFlow = dataStore.getEnum<ScheduleFilter>()
        .stateIn(viewModelScope, SharingStarted.Eagerly, ScheduleFilter.All)

    val linkDisplayFlow = dataStore.getEnum<LinkDisplay>()
        .stateIn(viewModelScope, SharingStarted.Eagerly, LinkDisplay.ShowFavorite)

    private val favoriteServicesFlow = stateInViewModel(
        appLocalStorage.data
            .map { it.favoriteServices }
            .distinctUntilChanged(),
        emptySet()
    )

    val lensFlow = dataStore.animeServicesLens.focusOn(dataStore).observe()
        .stateIn(viewModelScope, SharingStarted.Lazily, emptySet())

    private val scheduleState = MutableStateFlow<List<ScheduleItem>>(emptyList())

    val parsedSchedule = combine(
        scheduleState,
        linkDisplayFlow,
        lensFlow,
        showAdultFlow
    ) { schedule, linkDisplay, lens, showAdult ->
        schedule.map { item ->
            if (item is ScheduleItem.Episode) {
                // Entries whose media is null are treated as not adult, so they stay visible when
                // adult content is hidden.
                if (!showAdult && item.schedule.media?.isAdult == true) {
                    return@map null
                }
                // The streaming links are filtered by the link display mode and the lens. An
                // episode left with no links is dropped entirely, not shown bare.
                item.copy(streamingSites = item
                    .streamingSites
                    .filter(LinkDisplay.transform(linkDisplay, lens)))
                    .takeIf { it.streamingSites.isNotEmpty() }
            } else {
                item
            }
        }.filterNotNull()
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    private val uiState = MutableStateFlow(
        ScheduleUiState(isNetworkLoading = true, isSuccess = true, loadError = null)
    )

    var hasLoaded = false
    private val pager = SimplePagedData.simplePagedData<ScheduleFragment>(this, fetch@{ page ->
        uiState.update { it.copy(isNetworkLoading = false) }

        // The cached list is needed only to build the on-list and not-on-list id sets. The All
        // filter skips waiting for it.
        if (filterFlow.value != ScheduleFilter.All) {
            val prev = cacheDbRepository.state.value

            // A failure other than an idle cache is cleared so that awaitCache starts a fresh
            // load. The short pause lets the invalidation take effect before waiting.
            if (prev is Response.Failure && prev.resolveException() !is IdleCacheException) {
                cacheDbRepository.invalidate()
                delay(100L)
            }

            val load = cacheDbRepository.awaitCache()

            // If the cache cannot load, this page fails, because the list filter would otherwise
            // query with no ids.
            if (load is Response.Failure) {
                return@fetch Response.Failure(load.error)
            }
        }

        // The schedule starts at local midnight today, in epoch seconds.
        apolloClient.getSchedule(
            page = page,
            time = LocalDate
                .now()
                .atStartOfDay(ZoneId.systemDefault())
                .toEpochSecond()
                .toInt(),
            onList = cachedItems
                .takeIf { filterFlow.value == ScheduleFilter.OnMyList }
                ?.first()
                ?.toNonEmptyListOrNull(),
            notOnList = cachedItems
                .takeIf { filterFlow.value == ScheduleFilter.NotOnMyList }
                ?.first()
                ?.toNonEmptyListOrNull(),
        )


    }) merge@{ response, items ->
        uiState.update {
            ScheduleUiState(
                isNetworkLoading = false,
                isSuccess = response is Response.Success,
                loadError = response.exception,
            )
        }

        var time = LocalDate
            .now()
            .atStartOfDay(ZoneId.systemDefault())
            .toEpochSecond()
            .toInt()

        // The result always opens with today's header, even when the page has no entries.
        val nextContent = listOf(ScheduleItem.Date(time)).toMutableList()

        // Entries are added in the order received, so headers assume they are sorted by airing
        // time. For example, with time at midnight, an entry 90000 s later opens a header at its
        // own day's midnight.
        items.forEach { entry ->
            // Start a new date header once an entry airs a day or more after the current one
            if (entry.airingAt - time >= 86400) {
                time = ScheduleItem
                    .Date
                    .fromEpochSeconds(entry.airingAt)
                    .toLocalDate()
                    .atStartOfDay(ZoneId.systemDefault())
                    .toEpochSecond()
                    .toInt()
                nextContent.add(ScheduleItem.Date(time))
            }

            nextContent.add(
                ScheduleItem.Episode(
                    schedule = entry,
                    streamingSites =
                    entry
                        .media
                        ?.externalLinks
                        ?.mapNotNull { it?.externalLinkFragment }
                        ?.filter { it.type == ExternalLinkType.STREAMING }
                        .orEmpty()
                )
            )
        }

        // Each merge replaces the whole list. parsedSchedule then reapplies the adult and link
        // filters.
        scheduleState.emit(nextContent)

    }

    val lastError = MutableStateFlow<Exception?>(null)

    fun setAiringFilter(filter: ScheduleFilter) {
        viewModelScope.launch {
            dataStore.setEnum(filter)
        }
    }

    var cachedSchedule: List<ScheduleItem> = emptyList()

    var selectedIndex = -1

    companion object {
        private val showAdultInAiringKey = booleanPreferencesKey("showAdultInAiring")
    }
}
