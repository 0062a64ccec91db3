/*
 * Drives a quick search over anime, manga, characters, staff, studios and users, keeping the query
 * and the chosen kind in a SavedStateHandle. The UI writes searchQuery and calls setSearchFor, can
 * observe both through their state flows, and then calls search(), which picks a repository by the
 * saved kind and launches one coroutine. Each branch first marks uiState as loading, then replaces
 * it with a SearchResult page on success or an error on failure. mediaType is held in memory
 * beside the saved kind and decides whether the shared media branch asks for anime or manga.
 */
package moe.galraria.aluminium.features.quicksearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.app.wrapper.postLoading
import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.data.repository.CharacterRepository
import moe.galraria.aluminium.data.repository.StaffRepository
import moe.galraria.aluminium.data.repository.StudioRepository
import moe.galraria.aluminium.features.quicksearch.model.SearchFor
import moe.galraria.aluminium.features.quicksearch.model.SearchResult
import moe.galraria.aluminium.features.quicksearch.model.SearchUiState
import moe.galraria.aluminium.features.quicksearch.model.SearchUiState.Companion.copyAsLoading
import moe.galraria.aluminium.service.repository.MediaRepository
import moe.galraria.aluminium.service.repository.UserRepository
import moe.galraria.aluminium.type.CharacterSort
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.StaffSort

class SearchViewModel(
  private val mediaRepository: MediaRepository,
  private val characterRepository: CharacterRepository,
  private val staffRepository: StaffRepository,
  private val studioRepository: StudioRepository,
  private val userRepository: UserRepository,
  private val savedState: SavedStateHandle,
) : ViewModel() {

  /**
   * Observes the same key the delegate writes, so assigning searchQuery emits here; it is null
   * until the first write and empty after assigning null.
   */
  val searchQueryFlow = savedState.getStateFlow<String?>("searchQuery", null)
  var searchQuery by SearchQueryDelegate(savedState)
  /**
   * Observes the key that setSearchFor writes; it is Anime until then.
   */
  val searchForFlow = savedState.getStateFlow("searchFor", SearchFor.Anime)

  /**
   * Not stored in savedState; only setSearchFor changes it, and only the media branch of search()
   * reads it.
   */
  private var mediaType = MediaType.ANIME

  private val mutableUiState = MutableStateFlow(SearchUiState(false, null, null))
  val uiState = mutableUiState.asStateFlow()

  /**
   * Created on first access; only the Anime/Manga branch reads or writes it.
   */
  private val animeResult by lazy { MutableLiveData<Response<Page<*>>?>(null) }

  private val mangaResult by lazy { MutableLiveData<Response<Page<*>>?>(null) }

  private val charactersResult by lazy { MutableLiveData<Response<Page<*>>?>(null) }

  /**
   * The most recently launched search coroutine, cancelled by the next search() call.
   */
  private var searchJob: Job? = null

  /**
   * Each call cancels the previous search before launching a new coroutine, so only the latest
   * request writes uiState.
   */
  fun search() {
    // Returns before the cancel below, so a null or empty query leaves any running search and the
    // current uiState untouched.
    if (searchQuery.isNullOrEmpty()) return

    // Read straight from the handle; before any setSearchFor call it is null, and the when below
    // falls back to Anime.
    val searchFor = savedState.get<SearchFor>("searchFor")
    searchJob?.cancel()
    searchJob = when (searchFor ?: SearchFor.Anime) {
      SearchFor.Anime,
      SearchFor.Manga -> viewModelScope.launch {
        val query = searchQuery.orEmpty()
        val animeResultValue = animeResult.value
        if (query.isEmpty() && animeResultValue == null) return@launch
        if (query.isEmpty()) {
          // A page numbered 1 with no next page, last page 1 and no items.
          animeResult.value = Response.Success(Page(1, false, 1, emptyList<Any?>()))
          return@launch
        }
        animeResult.postValue(Response.Loading)
        mutableUiState.update { it.copyAsLoading() }
        // mediaType decides between anime and manga here, so both kinds share this branch.
        when (val result = mediaRepository.fetchMedia(search = searchQuery.orEmpty(), type = mediaType)) {
          is Response.Success -> {
            // Each media becomes a row without a list entry.
            val data = result.data.map { MediaOptionalEntryView(MediaView.fromFragment(it.mediaView), null) }
            mutableUiState.update {
              // Keeps the repository's page number, hasNextPage and lastPage, swapping only the
              // items for the mapped rows.
              it.copy(false, error = null, result = SearchResult.Media(Page(result.data.currentPage, result.data.hasNextPage, result.data.lastPage, data)))
            }
          }
          is Response.Failure -> mutableUiState.update {
            it.copy(false, error = result.error, result = null)
          }
          else -> Unit
        }
      }
      SearchFor.Characters -> viewModelScope.launch {
        // Same pattern as the other branches: loading first, then a SearchResult wrapping the page
        // on success, or the error with a null result on failure; any other response leaves the
        // loading state in place.
        mutableUiState.update { it.copyAsLoading() }
        when (val result =
          characterRepository.getCharactersPage(searchQuery.orEmpty(), CharacterSort.SEARCH_MATCH)) {
          is Response.Success -> mutableUiState.update {
            it.copy(false, error = null, result = SearchResult.Characters(result.data))
          }
          is Response.Failure -> mutableUiState.update {
            it.copy(
              false,
              error = result.error,
              result = null
            )
          }
          else -> Unit
        }
      }
      SearchFor.Staff -> viewModelScope.launch {
        mutableUiState.update { it.copyAsLoading() }
        when (val result =
          staffRepository.getStaffPage(search = searchQuery.orEmpty(), sort = StaffSort.SEARCH_MATCH)) {
          is Response.Success -> {
            mutableUiState.update {
              it.copy(false, error = null, result = SearchResult.Staff(result.data))
            }
          }
          is Response.Failure -> mutableUiState.update {
            it.copy(false, error = result.error, result = null)
          }
          else -> Unit
        }
      }
      SearchFor.Studios -> viewModelScope.launch {
        mutableUiState.update { it.copyAsLoading() }
        // Studios take only the search text, with no sort argument.
        when (val result = studioRepository.getPageOfStudios(search = searchQuery.orEmpty())) {
          is Response.Success -> {
            mutableUiState.update {
              it.copy(false, error = null, result = SearchResult.Studios(result.data))
            }
          }
          is Response.Failure -> mutableUiState.update {
            it.copy(false, error = result.error, result = null)
          }
          else -> Unit
        }
      }
      SearchFor.Users -> viewModelScope.launch {
        mutableUiState.update { it.copyAsLoading() }
        when (val result = userRepository.searchUsers(search = searchQuery.orEmpty())) {
          is Response.Success -> {
            mutableUiState.update {
              it.copy(false, error = null, result = SearchResult.Users(result.data))
            }
          }
          is Response.Failure -> mutableUiState.update {
            it.copy(false, error = result.error, result = null)
          }
          else -> Unit
        }
      }
    }
  }

  /**
   * Only Anime and Manga change mediaType; for example, choosing Manga and then Staff leaves it at
   * MANGA, and the Staff branch of search() ignores it.
   */
  fun setSearchFor(searchFor: SearchFor) {
    if (searchFor == SearchFor.Anime) {
      mediaType = MediaType.ANIME
    }

    if (searchFor == SearchFor.Manga) {
      mediaType = MediaType.MANGA
    }

    // Emits on searchForFlow and is read by the next search(); this does not rerun the search
    // itself.
    savedState["searchFor"] = searchFor
  }
}
