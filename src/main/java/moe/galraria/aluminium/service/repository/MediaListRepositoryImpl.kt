/*
 * Reads and writes a user's media list entries over GraphQL and maps the results into view models.
 * Queries and most mutations go through webService. The deletion calls apolloClient directly.
 * Loading and Failure results keep their state, and a Success is mapped through a transform. Saved
 * or fetched entries are written to cacheDbRepository, and getHome also writes the unread
 * notification count into the localStorage DataStore. Mutations send only changed fields through
 * absentIfEqual, and applyMap runs the mapping step on a Success.
 */
package moe.galraria.aluminium.service.repository

import androidx.datastore.core.DataStore
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.flow.first
import moe.galraria.aluminium.DeleteEntryMutation
import moe.galraria.aluminium.GetEntryQuery
import moe.galraria.aluminium.GetHomeQuery
import moe.galraria.aluminium.GetMediaListQuery
import moe.galraria.aluminium.SaveEntryMutation
import moe.galraria.aluminium.UpdateProgressMutation
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.data.api.medialist.CurrentView
import moe.galraria.aluminium.core.data.api.medialist.CustomMediaList
import moe.galraria.aluminium.core.data.api.medialist.DefaultMediaList
import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.core.data.api.medialist.GetEntryData
import moe.galraria.aluminium.core.data.api.medialist.GetHomeData
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.core.data.api.medialist.MediaListSectionGroup
import moe.galraria.aluminium.core.data.api.medialist.MediaListView
import moe.galraria.aluminium.core.data.api.medialist.buildMediaListSections
import moe.galraria.aluminium.core.data.networking.WebService
import moe.galraria.aluminium.core.data.networking.error.IncompleteDataException
import moe.galraria.aluminium.core.data.networking.error.NotDeletedException
import moe.galraria.aluminium.core.data.networking.error.throwIncompleteDataError
import moe.galraria.aluminium.core.data.networking.util.toResponse
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.domain.FullDate
import moe.galraria.aluminium.data.repository.CacheDbRepository
import moe.galraria.aluminium.extensions.toIndexMap
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmtImplNew

class MediaListRepositoryImpl(
  private val webService: WebService,
  private val accountMgmt: AccountMgmt,
  private val localStorage: DataStore<LocalStorage>,
  private val cacheDbRepository: CacheDbRepository,
  private val apolloClient: ApolloClient,
) : MediaListRepository {

  /**
   * Merges four server lists into one: current anime, repeating anime, current manga and repeating
   * manga. Null entries and entries whose media is null are dropped. The result is split into
   * anime and manga for CurrentView. The query block casts accountMgmt to AccountMgmtImplNew and
   * waits for the first active-account value, so it needs that implementation.
   */
  suspend fun getHome(): Response<GetHomeData> {
    val response = webService.executeQuery {
      val account = (accountMgmt as AccountMgmtImplNew).observeActiveAccount().first()
      // With no active account the query is sent with user id -1.
      GetHomeQuery(account?.userId ?: -1)
    }
    return when (response) {
      is Response.Loading -> Response.Loading
      is Response.Failure -> Response.Failure(response.error)
      is Response.Success -> {
        val data = response.data
        // A null list is treated as empty through `it ?: listOf()`, and null items inside the
        // lists are removed afterwards.
        val media = listOf(
          data.currentAnime?.mediaList?.map { it?.currentViewEntryFragment },
          data.repeatingAnime?.mediaList?.map { it?.currentViewEntryFragment },
          data.currentManga?.mediaList?.map { it?.currentViewEntryFragment },
          data.repeatingManga?.mediaList?.map { it?.currentViewEntryFragment },
        ).flatMap { it ?: listOf() }
          .filterNotNull()

        // Skip entries without media
        val entries: List<CurrentView.Entry> = media.mapNotNull { media ->
          media.media?.let { media1 ->
            val entryView = EntryView.fromFragment(media.entryFragmentActual)
            val mediaView = MediaView.fromFragment(media1.mediaView)
            val nextAiringEp = media1.nextAiringEpisode?.nextAiringEpisode
            CurrentView.Entry(entryView, mediaView, nextAiringEp)
          }
        }

        // Entries are sorted newest updatedAt first and then split. partition keeps that order, so
        // both halves stay newest first. Any entry whose media type is not ANIME lands in manga,
        // including one with a null type.
        val (anime, manga) = entries.sortedByDescending { it.entry.updatedAt }
          .partition { it.media.type == MediaType.ANIME }

        // Runs only on a successful response. The count falls back to 0 when viewer or its count
        // is missing.
        localStorage.updateData {
          it.copy(unreadCount = data.viewer?.unreadNotificationCount ?: 0)
        }

        Response.Success(GetHomeData(CurrentView(anime, manga)))
      }
    }
  }

  /**
   * Builds section lists for both media types but uses only the one matching type. That list
   * supplies the user's section order for sorting the server's lists.
   */
  override suspend fun getMediaList(
    userId: Int,
    type: MediaType,
  ): Response<MediaListView> {
    val response = webService.executeQuery {
      GetMediaListQuery(userId = userId, type = type)
    }
    return when (response) {
      is Response.Loading -> Response.Loading
      is Response.Failure -> Response.Failure(response.error)
      is Response.Success -> {
        val mediaCollection = response.data.mediaListCollection
        val mediaListOptions = mediaCollection?.user?.listOptions?.mediaListOptions

        val animeLists =
          buildMediaListSections(
            null,
            sectionOrder = mediaListOptions?.animeList?.sectionOrder,
            customLists = mediaListOptions?.animeList?.customLists,
          )

        val mangaLists =
          buildMediaListSections(
            null,
            sectionOrder = mediaListOptions?.mangaList?.sectionOrder,
            customLists = mediaListOptions?.mangaList?.customLists,
          )

        // Get their list sort preferences
        val lists =
          if (type == MediaType.ANIME) {
            animeLists
          } else {
            mangaLists
          }

        val map = (lists.map { it.name }).toIndexMap()

        // Each server list becomes a section group holding only entries that have media. Sections
        // are ordered by their name's value in map, compared in lower case. A name not found there
        // gives a null key, and sortedBy places nulls first.
        val section = mediaCollection?.lists?.filterNotNull()?.map {
          it.name to it
        }?.map {
          // The server name is matched case-insensitively against the user's section names, so the
          // user's spelling is kept. For example, server "watching" with section "Watching" gives
          // "Watching". With no match the server name is used, or "" when it is null.
          val name = map.entries
            .firstOrNull { section ->
              section.key.lowercase() == it.first?.lowercase()
            }?.key ?: it.first ?: ""

          // A list without a status is treated as custom; one with a status becomes a default list
          // for that status.
          val mediaList = when (val status = it.second.status) {
            null -> CustomMediaList(name)
            else -> DefaultMediaList(name, status, null)
          }
          val entries = it.second.entries

          mediaList to entries
        }?.map { it ->
          MediaListSectionGroup(
            it.first,
            it.second.orEmpty().filterNotNull().mapNotNull { entry ->
              // Entries without media are skipped
              entry.media?.let { media ->
                MediaAndEntryView(
                  MediaView.fromFragment(media.mediaView),
                  EntryView.fromFragment(entry.entryFragmentActual),
                )
              }
            },
          )
        }
          ?.sortedBy { map.mapKeys { entry -> entry.key.lowercase() }[it.section.name.lowercase()] }
          .orEmpty()

        // Options come from the same listOptions used for the section order, which may be null.
        val options = MediaListView.Options.fromListOptions(mediaCollection?.user?.listOptions)
        Response.Success(MediaListView(section, options))
      }
    }
  }

  /**
   * Saves the entry and returns the server's version of it, also cached under mediaId. customLists
   * sends only the names whose value is true. advancedScores sends the map's values in iteration
   * order, without keys.
   */
  override suspend fun saveEntry(
    mediaId: Int,
    initial: EntryView?,
    update: EntryView
  ): Response<EntryView> = applyMap(webService.executeMutation {
    // Only fields that differ from initial are sent. For example, progress 5 with initial 5 is
    // left out, while status set with a null initial is sent. Notes, the custom lists switched
    // on, the private and hidden flags and the advanced scores are always sent.
    SaveEntryMutation(
      mediaId = Optional.present(mediaId),
      status = absentIfEqual(update.status, initial?.status),
      score = absentIfEqual(update.score, initial?.score),
      progress = absentIfEqual(update.progress, initial?.progress),
      progressVolumes = absentIfEqual(update.progressVolumes, initial?.progressVolumes),
      startedAt = absentIfEqual(FullDate.toFuzzyDateInput(update.startedAt), FullDate.toFuzzyDateInput(initial?.startedAt)),
      completedAt = absentIfEqual(FullDate.toFuzzyDateInput(update.completedAt), FullDate.toFuzzyDateInput(initial?.completedAt)),
      repeat = absentIfEqual(update.repeat, initial?.repeat),
      notes = Optional.present(update.notes),
      customLists = Optional.present(update.customLists.filterValues { it }.keys.toList()),
      `private` = Optional.present(update.isPrivate),
      hidden = Optional.present(update.hidden),
      advancedScores = Optional.present(update.advancedScores.values.toList()),
    )
  }) {
    // A missing saveMediaListEntry goes to throwIncompleteDataError instead of being mapped.
    val entry = it.saveMediaListEntry

    val fragment = (entry ?: throwIncompleteDataError())
      .entryFragmentActual

    val value = EntryView.fromFragment(fragment)
    cacheDbRepository.putEntry(value, mediaId)
    value
  }

  /**
   * Sends only the episode or chapter progress, and only when it differs from initial. For
   * example, progress 7 with initial 7 sends no progress field. Volumes are never sent. The caller
   * knows only the entry id, so the cache key is the mediaId read from the returned fragment.
   */
  suspend fun addProgress(
    entryId: Int,
    initial: Int?,
    progress: Int?
  ) = applyMap(webService.executeMutation {
    UpdateProgressMutation(
      entryId = entryId,
      progress = absentIfEqual(progress, initial),
      progressVolumes = Optional.Absent,
    )
  }) {
    val entry = it.saveMediaListEntry

    // The missing-entry error is built directly with "Entry" as its name, unlike the
    // throwIncompleteDataError call in saveEntry.
    val fragment = (entry ?: throw IncompleteDataException("Entry", null))
      .entryFragmentActual

    EntryView.fromFragment(fragment).also {
      cacheDbRepository.putEntry(it, fragment.mediaId)
    }
  }

  /**
   * Progress and volumes are each compared with their own initial value. For example, progress 12
   * with initial 10 and volumes 2 with initial 2 sends only progress 12. The result is cached the
   * same way as in addProgress.
   */
  suspend fun addProgressBatch(
    entryId: Int,
    initial: Int?,
    progress: Int,
    initialVolumes: Int?,
    progressVolumes: Int
  ) = applyMap(webService.executeMutation {
    UpdateProgressMutation(
      entryId = entryId,
      progress = absentIfEqual(progress, initial),
      progressVolumes = absentIfEqual(progressVolumes, initialVolumes),
    )
  }) {
    val entry = it.saveMediaListEntry

    val fragment = (entry ?: throwIncompleteDataError())
      .entryFragmentActual

    EntryView.fromFragment(fragment).also {
      cacheDbRepository.putEntry(it, fragment.mediaId)
    }
  }

  /**
   * Loads the viewer's entry for one media together with that viewer's list settings for the
   * media's type. The entry is null when the viewer has none.
   */
  override suspend fun getEntry(mediaId: Int): Response<GetEntryData> {
    val response = webService.executeQuery { GetEntryQuery(mediaId) }
    return when (response) {
      is Response.Loading -> Response.Loading
      is Response.Failure -> Response.Failure(response.error)
      is Response.Success -> {
        val medium = response.data.media
        val viewer = response.data.viewer
        val entry = medium?.mediaListEntry?.entryFragmentActual
        val entryView = entry?.let { fragment -> EntryView.fromFragment(fragment) }
        val animeList = viewer?.mediaListOptions?.animeList
        val mangaList = viewer?.mediaListOptions?.mangaList
        // Both sectionOrder and customLists come from anime settings only when the type is ANIME.
        // A null or other type uses the manga settings.
        val lists = buildMediaListSections(
          null,
          sectionOrder = if (medium?.type == MediaType.ANIME) animeList?.sectionOrder else mangaList?.sectionOrder,
          customLists = if (medium?.type == MediaType.ANIME) animeList?.customLists else mangaList?.customLists,
        )

        // Put the default "Completed" list back at its original position
        val index = lists.indexOfFirst { it is DefaultMediaList && it.status == MediaListStatus.COMPLETED }
        // After the Completed list is put back at its index, only CustomMediaList items remain in
        // the result.
        val customLists = lists
          .filter { !(it is DefaultMediaList && it.status == MediaListStatus.COMPLETED) }
          .toMutableList()
          .also { it.add(index, DefaultMediaList("Completed", MediaListStatus.COMPLETED, null)) }
          .toList()
          .filterIsInstance<CustomMediaList>()

        // selectByMediaType picks the anime or manga flag by the media type. false is used when it
        // returns null.
        val save = AniListApiExt.selectByMediaType(
          medium?.type,
          animeList?.advancedScoringEnabled,
          mangaList?.advancedScoringEnabled
        ) ?: false
        // Advanced score names for the chosen type, with null names turned into "" and a missing
        // list into an empty one.
        val customListScores = AniListApiExt.selectByMediaType(
          medium?.type,
          animeList?.advancedScoring,
          mangaList?.advancedScoring
        )?.map { it.orEmpty() }.orEmpty()
        // total is the episode count for anime and the chapter count otherwise. Volumes are always
        // read from the media.
        val media = GetEntryData.Media(
          total = if (medium?.type == MediaType.ANIME) medium.episodes else medium?.chapters,
          totalVolumes = medium?.volumes
        )
        // The score format falls back to POINT_10 when the viewer's options are missing.
        val accounts = GetEntryData(
          entryView,
          media,
          viewer?.mediaListOptions?.scoreFormat ?: ScoreFormat.POINT_10,
          ArrayList(customLists),
          customListScores,
          isAdvancedScoringEnabled = save
        )

        // The cache is written only when the viewer has an entry for this media.
        entryView?.let { cacheDbRepository.putEntry(it, mediaId) }
        Response.Success(accounts)
      }
    }
  }

  /**
   * UNKNOWN__ throws IllegalArgumentException before any request. The throw happens while
   * applyMap's argument is evaluated, outside transform, so it reaches the caller instead of
   * becoming a Failure. Only mediaId and status are set. The other fields keep SaveEntryMutation's
   * defaults.
   */
  override suspend fun setEntryStatus(mediaId: Int, status: MediaListStatus) = applyMap(
    if (status != MediaListStatus.UNKNOWN__)
      webService.executeMutation {
        SaveEntryMutation(
          mediaId = Optional.present(mediaId),
          status = Optional.present(status)
        )
      }
    else throw IllegalArgumentException("MediaListStatus must be valid")
  ) {
    val entry = it.saveMediaListEntry

    // UI must, must have an error message to display to the user
    val fragment = (entry ?: throw IncompleteDataException("Entry", null))
      .entryFragmentActual

    EntryView.fromFragment(fragment).also {
      cacheDbRepository.putEntry(it, mediaId)
    }
  }

  /**
   * Goes through apolloClient and toResponse instead of webService. The id passed to the mutation
   * is also the key cleared from the cache. A deleted flag that is false or null, including a null
   * payload, throws NotDeletedException.
   */
  override suspend fun deleteEntry(id: Int) = applyMap(
    apolloClient.mutation(DeleteEntryMutation(id)).execute().toResponse()
  ) {
    val deleted = it.deleteMediaListEntry?.deleted
    if (deleted == true) {
      cacheDbRepository.clearEntry(id)
    } else {
      throw NotDeletedException()
    }
  }

  /**
   * absentIfEqual compares with ==, so absentIfEqual(null, null) gives Absent while
   * absentIfEqual(3, null) gives present(3). A null initial therefore sends every non-null value.
   */
  companion object {
    /**
     * Maps the data of a Success; an exception thrown by transform becomes a Failure, as in
     * Response.map.
     */
    inline fun <T, R> applyMap(response: Response<T>, transform: (T) -> R): Response<R> =
      response.map(transform)

    /** Returns [Optional.Absent] when [value] equals [initial], so unchanged fields are not sent. */
    @JvmStatic
    fun <T> absentIfEqual(value: T, initial: T): Optional<T> =
      if (value == initial) Optional.Absent else Optional.present(value)
  }
}
