/*
 * Backs the home screen: it exposes account, settings and unread-count streams, loads the home
 * lists into homeDataState, and runs progress updates against the media list repository. Every
 * load or update sets uiState to LOADING first and then to a state derived from the outcome. A
 * successful progress change is written back into homeDataState through updateEntry, so the lists
 * change without a reload. batchAddProgress feeds tryAddProgressBatch, which on error gives the UI
 * a retry action that calls back into this ViewModel. The collapse toggles flip the stored
 * booleans that the two collapsed flows read.
 */
package moe.galraria.aluminium.features.home

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import arrow.core.Ior
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.preferences.keys.MangaFirst
import moe.galraria.aluminium.app.preferences.keys.PreferVolumes
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.app.wrapper.toUiState
import moe.galraria.aluminium.core.data.api.medialist.CurrentView
import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.core.data.api.medialist.GetHomeData
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.data.util.datastore.observe
import moe.galraria.aluminium.core.data.util.datastore.observeBoolean
import moe.galraria.aluminium.core.data.util.datastore.updateValue
import moe.galraria.aluminium.featuresexp.page_person.fragment.SimpleUiState
import moe.galraria.aluminium.service.repository.MediaListRepository
import moe.galraria.aluminium.service.repository.MediaListRepositoryImpl
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.core.ui.CrossActivityEvents
import moe.galraria.aluminium.v1.features.batchAdd.BatchInstructions
import moe.galraria.aluminium.v1.features.batchAdd.ProgressEffect
import moe.galraria.aluminium.v1.features.batchAdd.addProgressBatch
import moe.galraria.aluminium.v1.features.batchAdd.toProgressEffect
import moe.galraria.aluminium.v1.util.replaceAt

class HomeViewModel constructor(
  val mediaListRepository: MediaListRepository,
  val settings: Settings,
  accountMgmt: AccountMgmt,
  localStorage: DataStore<LocalStorage>
) : ViewModel() {
  val crossActivityEventsFlow = CrossActivityEvents.asFlow()

  /**
   * Shared by every load and update below; each call sets it to LOADING before its request and to
   * a result state after, so when calls overlap, whichever finishes last decides its value.
   */
  val uiState by lazy { MutableLiveData<SimpleUiState>() }

  val accountLiveData = accountMgmt.observeActiveAccount().asLiveData()

  val accountFlow = accountMgmt.observeAccounts()

  val mangaFirstFlow = settings.observeBoolean(MangaFirst)

  val preferVolumesFlow = settings.observeBoolean(PreferVolumes)

  val animeSectionCollapsedFlow = settings.observe(animeSectionCollapsedKey, false)

  val mangaSectionCollapsedFlow = settings.observe(mangaSectionCollapsedKey, false)

  /**
   * The comparison is by equality, so edits to other LocalStorage fields do not emit the same
   * unread count again.
   */
  val unreadCountFlow = localStorage
    .data
    .map { it.unreadCount }
    .distinctUntilChanged { old, new -> old == new }

  /**
   * Reads the stored flag and writes its negation inside viewModelScope, so a toggle still pending
   * when the ViewModel is cleared is cancelled.
   */
  fun toggleAnimeCollapsed() {
    viewModelScope.launch {
      settings
        .updateValue(animeSectionCollapsedKey) { !it }
    }
  }

  fun toggleMangaCollapsed() {
    viewModelScope.launch {
      settings
        .updateValue(mangaSectionCollapsedKey) { !it }
    }
  }

  /**
   * True while an active account is present; a null active account maps to false.
   */
  val loggedInLiveData = accountLiveData.map { it != null }

  /**
   * Null until the first successful queryCurrentList2; updateEntry leaves it null, so progress
   * changes made before a load are not reflected here.
   */
  val homeDataState = MutableStateFlow<GetHomeData?>(null)

  val homeDataFlow = homeDataState.asStateFlow()

  fun queryCurrentList2() {
    viewModelScope.launch {
      uiState.value = SimpleUiState.LOADING

      // The cast requires the repository to be MediaListRepositoryImpl; any other implementation
      // throws ClassCastException here. A failed response keeps the previous home data and only
      // changes uiState.
      val response = (mediaListRepository as MediaListRepositoryImpl).getHome()

      if (response is Response.Success) {
        homeDataState.value = response.data
      }

      uiState.value = response.toUiState()
    }
  }

  fun batchAddProgress(
    entryId: Int,
    totalEpisodes: Int?,
    startProgress: Int,
    count: Int,
    maxProgress: Int?,
    mediaId: Int
  ) {
    // Wraps the repository as the ProgressEffect that tryAddProgressBatch runs and passes on to
    // any retry action.
    val effect = mediaListRepository.toProgressEffect()

    // The first flag is set when more than one step is asked for. The third needs a known total, a
    // batch that reaches it, and a start at least three below it: total 12, start 8, count 4 gives
    // 12 >= 12 and 9 < 11, so true; start 10, count 2 gives 11 < 11, so false.
    val instructions = BatchInstructions(
      count > 1,
      true,
      totalEpisodes != null &&
        startProgress + count >= totalEpisodes &&
        startProgress + 1 < totalEpisodes - 1)

    tryAddProgressBatch(effect, entryId, instructions, totalEpisodes, startProgress, count, maxProgress, mediaId)
  }

  /**
   * Runs one batch with the given instructions; a failed batch offers a retry that calls this
   * again with the instructions still left to do.
   */
  fun tryAddProgressBatch(
    effect: ProgressEffect<EntryView>,
    entryId: Int,
    instructions: BatchInstructions,
    totalEpisodes: Int?,
    startProgress: Int,
    count: Int,
    maxProgress: Int?,
    mediaId: Int
  ) {
    viewModelScope.launch {
      uiState.value = SimpleUiState.LOADING

      val result = effect.addProgressBatch(
        entryId,
        instructions,
        totalEpisodes,
        startProgress,
        count,
        maxProgress,
        mediaId
      )

      // Errors get an action that retries the batch
      when (result) {
        is Ior.Left ->
          uiState.value = SimpleUiState(
            false,
            result.value.cause,
            BatchAddProgressAction(
              result.value,
              this@HomeViewModel,
              effect,
              entryId,
              totalEpisodes,
              startProgress,
              count,
              maxProgress,
              mediaId
            )
          )

        is Ior.Right -> Unit

        is Ior.Both -> {
          // Both means part of the batch failed and part applied: the error state with its retry
          // action is shown, and the partial result is still written into the lists below.
          uiState.value = SimpleUiState(
            false,
            result.leftValue.cause,
            BatchAddProgressAction(
              result.leftValue,
              this@HomeViewModel,
              effect,
              entryId,
              totalEpisodes,
              startProgress,
              count,
              maxProgress,
              mediaId
            )
          )
        }
      }

      // Runs after the state above so the lists hold whatever progress did apply; a pure Left
      // leaves them untouched.
      when (result) {
        is Ior.Left -> Unit
        is Ior.Right -> updateEntry(entryId, result.value)
        is Ior.Both -> updateEntry(entryId, result.rightValue)
      }

      // Only a full success clears the loading state to the default; after a Both, the error state
      // set above stays.
      if (result is Ior.Right) {
        uiState.value = SimpleUiState()
      }
    }
  }

  /**
   * Copies only status, progress and progressVolumes from the returned view, keeping the entry's
   * media and next. The anime list is searched first, so an id present in both lists only changes
   * the anime entry; an id in neither list keeps the current list unchanged.
   */
  fun updateEntry(entryId: Int, view: EntryView) {
    val progress = view.progress
    val progressVolumes = view.progressVolumes
    val status = view.status

    homeDataState.value = homeDataState.value?.let {
      val currentList = it.currentList
      val anime = currentList.anime
      val manga = currentList.manga

      var entry = anime.find {
        it.entry.id == entryId
      }

      val currentList1 = if (entry == null) {
        entry = manga.find {
          it.entry.id == entryId
        }

        if (entry != null) {
          val updatedView = entry.entry.copy(
            status = status,
            progress = progress,
            progressVolumes = progressVolumes
          )

          val media = entry.media
          val next = entry.next
          val updatedEntry = CurrentView.Entry(updatedView, media, next)
          // Looks up, by equality, the element that find just returned; a result of -1 keeps the
          // manga list as it is.
          val indexOf = manga.indexOf(entry)
          val list = if (indexOf == -1) {
            manga
          } else {
            manga.replaceAt(indexOf, updatedEntry)
          }

          CurrentView(anime, list)
        } else {
          currentList
        }
      } else {
        val updatedView = entry.entry.copy(
          status = status,
          progress = progress,
          progressVolumes = progressVolumes
        )

        val media = entry.media
        val next = entry.next
        val updatedEntry = CurrentView.Entry(updatedView, media, next)
        val indexOf = anime.indexOf(entry)
        val list = if (indexOf == -1) {
          anime
        } else {
          anime.replaceAt(indexOf, updatedEntry)
        }

        CurrentView(list, manga)
      }

      GetHomeData(currentList1)
    }
  }

  /**
   * Adds one to the progress given, or else to the volume progress given; the values passed are
   * the entry's current ones.
   */
  fun launchAddProgress(
    entryId: Int,
    progress: Int? = null,
    progressVolumes: Int? = null
  ) {
    viewModelScope.launch {
      uiState.value = SimpleUiState.LOADING

      // A value not given stays the same before and after, so the repository leaves it out.
      val response = (mediaListRepository as MediaListRepositoryImpl).addProgressBatch(
        entryId,
        progress ?: 0,
        progress?.plus(1) ?: 0,
        progressVolumes ?: 0,
        progressVolumes?.plus(1) ?: 0
      )

      // With progress 5 and no volumes, the call asks for 5 to 6 and 0 to 0; on success the
      // returned view replaces the entry through updateEntry, and on failure the lists stay as
      // they were.
      if (response is Response.Success) {
        updateEntry(entryId, response.data)
      }

      uiState.value = response.toUiState()
    }
  }

  /**
   * Preference keys for the collapse flags; the collapsed flows read them with false as the
   * default.
   */
  companion object {
    val animeSectionCollapsedKey: Preferences.Key<Boolean> = booleanPreferencesKey("animeSectionCollapsed")
    val mangaSectionCollapsedKey: Preferences.Key<Boolean> = booleanPreferencesKey("mangaSectionCollapsed")
  }
}
