/*
 * Builds a stream of a viewer's media lists, split into sections, for one media type. If the
 * viewer is not the active account, it emits Loading and then the repository's result once. For
 * the active account, it combines the cache state, the cached entries and the stored list options.
 * On success, visible entries are grouped by status, with completed entries optionally split by
 * format. Entries are also grouped into custom lists. Empty sections are dropped and the rest are
 * sorted by the stored section order.
 */
package moe.galraria.aluminium.features.medialistbrowser.domain

import androidx.datastore.core.DataStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.api.ext.MediaFormatExt
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.medialist.CustomMediaList
import moe.galraria.aluminium.core.data.api.medialist.DefaultMediaList
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.core.data.api.medialist.MediaList
import moe.galraria.aluminium.core.data.api.medialist.MediaListSectionGroup
import moe.galraria.aluminium.core.data.api.medialist.MediaListView
import moe.galraria.aluminium.core.data.api.medialist.buildMediaListSections
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.data.repository.CacheDbRepository
import moe.galraria.aluminium.data.repository.CacheDbRepositoryImpl
import moe.galraria.aluminium.extensions.toIndexMap
import moe.galraria.aluminium.service.repository.MediaListRepository
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmtImplNew

class GetMediaListUseCase(
    private val accountMgmt: AccountMgmt,
    private val mediaListRepository: MediaListRepository,
    private val cacheManager: CacheDbRepository,
    private val localStorage: DataStore<LocalStorage>,
) {
    /**
     * The cache is only read for the active account, and any other viewer id goes through the
     * repository instead.
     */
    suspend operator fun invoke(
        viewerId: Int,
        mediaType: MediaType
    ): Flow<Response<MediaListView>> = if ((accountMgmt as AccountMgmtImplNew).activeIdFlow.first() != viewerId) {
        flowOfLoading(viewerId, mediaType)
    } else {
        if (cacheManager.state.value is Response.Failure) cacheManager.invalidate()
        val cacheDbRepo = cacheManager as CacheDbRepositoryImpl
        val state        = cacheDbRepo.state
        val cacheResults = cacheDbRepo.getAll(mediaType)

        // Whenever the cache state, the cached rows or the stored options emits, the whole view is
        // rebuilt; Loading and Failure pass straight through.
        combine(state, cacheResults, localStorage.data) { db, cached, store ->
            when (db) {
                is Response.Loading -> Response.Loading
                is Response.Failure -> Response.Failure(db.error)
                is Response.Success -> {
                    // A Success state requires both a loaded cache and stored list options; the
                    // exception ends collection of the flow for its collector.
                    if (!cacheDbRepo.cacheLoaded) {
                        throw IllegalStateException("Cache has state of Success but no media lists options were cached")
                    }
                    val cachedViewerListOptions = store.viewerListOptions ?: throw IllegalStateException("Cache marked available but no media list options were cached")
                    val cachedSectionOrder = cachedViewerListOptions.optionsFor(mediaType)
                    val isUsingSplit = cachedSectionOrder.splitCompletedByFormat

                    val defaultMediaLists = AniListApiExt.selectByMediaType(mediaType, MediaList.defaultMediaLists, MediaList.advancedDefaultMediaLists)
                    // With split off there is a single Completed section whose format is null.
                    // With split on there is one section per format of the media type, named from
                    // completedFormatNames, and a format missing from that map throws.
                    val completedLists = (if (!isUsingSplit) listOf(DefaultMediaList("Completed", MediaListStatus.COMPLETED, null)) else {
                        AniListApiExt.selectByMediaType(mediaType,
                            MediaFormatExt.animeFormats(),
                            MediaFormatExt.mangaFormats())
                            .map { format ->
                                DefaultMediaList(
                                    MediaList.completedFormatNames[format]
                                        ?: throw IllegalStateException("Unknown media format $format"),
                                    MediaListStatus.COMPLETED, format)
                            }
                    })
                    val mediaLists = defaultMediaLists + completedLists
                    // Every default and completed section starts out as an empty group so it has a
                    // fixed slot, while custom lists are appended as they are first met.
                    val sortedList = mediaLists.mapTo(mutableListOf()) { MediaListSectionGroup(it, listOf()) }
                    cached.forEach { view ->
                        // hidden entries are kept out of the status lists
                        if (!view.entry.hidden) {
                            // A visible entry must carry a status, and a non-completed status must
                            // match one of the default lists, or the non-null assertion throws.
                            val status = view.entry.status!!
                            val format = view.media.format

                            // completed entries go to the completed list of their format, or the plain completed list
                            val group = if (status == MediaListStatus.COMPLETED) {
                                // With split on, a completed TV entry lands in the TV section.
                                // With split off, the only completed list has a null format, so a
                                // TV entry matches nothing and falls back to a new plain Completed
                                // list. That list then equals the existing section on name, status
                                // and format, so it is added there.
                                mediaLists.firstOrNull { it.status == MediaListStatus.COMPLETED && it.format == format } ?: DefaultMediaList("Completed", MediaListStatus.COMPLETED, null)
                            } else mediaLists.firstOrNull { it.status == status }!!

                            addViewToSectionGroup(sortedList, view, group)
                        }
                        // Custom list membership ignores the hidden flag, so a hidden entry still
                        // appears in every custom list flagged true.
                        view.entry.customLists.forEach { (name, wasAdded) ->
                            if (wasAdded) {
                                addViewToSectionGroup(sortedList, view, CustomMediaList(name))
                            }
                        }
                    }
                    val sectionOrder = cachedViewerListOptions.optionsFor(mediaType)
                    // The stored section order, including custom lists, is reduced to a map from
                    // section name to the number the comparator sorts by.
                    val sortedSectionNames =
                        buildMediaListSections(null,
                            sectionOrder.sectionOrder,
                            sectionOrder.customLists).map { it.name }.toIndexMap()

                    // sortedWith is stable, so sections that share a key, or that are both missing
                    // from the map, keep the order in which they were built.
                    val groupedList =
                        sortedList
                            .filter { it.entries.isNotEmpty() }
                            .sortedWith(SectionOrderComparator(sortedSectionNames))

                    Response.Success(MediaListView(groupedList, cachedViewerListOptions))
                }
            }
        }.mapLatest { if (it is Response.Success && it.data.lists.isEmpty()) {
            delay(300)
            it
        } else it }
    }

    /**
     * This cold flow does not watch the cache, so it emits nothing after the repository's result.
     */
    private fun flowOfLoading(viewerId: Int, mediaType: MediaType): Flow<Response<MediaListView>> = flow<Response<MediaListView>> {
        emit(Response.Loading)
        emit(mediaListRepository.getMediaList(viewerId, mediaType))
    }

    /**
     * Default sections match on name, status and format, while custom sections match on name only;
     * any other MediaList kind always gets a new group. A match is replaced by a copy with the
     * view appended, which keeps entries in cache order.
     */
    private fun addViewToSectionGroup(list: MutableList<MediaListSectionGroup>, view: MediaAndEntryView, list1: MediaList) {
        val indexOfSection: Int? = when (list1) {
            is DefaultMediaList -> list.indexOfFirst { it.section.name == list1.name && (it.section as? DefaultMediaList)?.status == list1.status && (it.section as? DefaultMediaList)?.format == list1.format }.takeIf { it > -1 }
            is CustomMediaList -> list.indexOfFirst  { it.section.name == list1.name }.takeIf { it > -1 }
            else -> null
        }
        if (indexOfSection == null) {
            list.add(MediaListSectionGroup(list1, listOf(view)))
        } else {
            list[indexOfSection] = list[indexOfSection].withEntries(list[indexOfSection].entries + view)
        }
    }
}
