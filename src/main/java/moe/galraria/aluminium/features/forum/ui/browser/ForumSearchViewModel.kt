/*
 * Holds the forum search state: query text, category and paged thread results. querySearch reloads
 * page one, while loadNextPage extends the loaded results. Both read query and category when they
 * run, so set those first.
 */
package moe.galraria.aluminium.features.forum.ui.browser

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.dev.didSet
import moe.galraria.aluminium.service.repository.ForumRepository
import moe.galraria.aluminium.type.ThreadSort

class ForumSearchViewModel(
  val repository: ForumRepository
) : ViewModel() {
  val lazyEmptyState by lazy { MutableLiveData<Response<Page<Thread>>>() }
  /**
   * Every assignment is pushed to lazyEmptyState, so observers see the Loading state as well as
   * each result.
   */
  var results: Response<Page<Thread>> by didSet(Response.Loading) { lazyEmptyState.value = it }
  var query: String = ""
  var category: Category = Category.All
  val categoryLiveData = MutableLiveData(category)
  val resultsLiveData by lazy { MutableLiveData<Response<Page<Thread>>>() }
  var hasMore = false
  var isLoadingMore = false

  fun querySearch() {
    viewModelScope.launch {
      results = Response.Loading
      // Fetches page one with 25 threads, newest first; the query is trimmed, so trailing spaces
      // do not change the search.
      results = repository.fetchThreads(
        page = 1,
        limit = 25,
        sorts = listOf(ThreadSort.CREATED_AT_DESC),
        category = category,
        keyword = query.trim(),
      )
    }
  }

  fun queryMore() = viewModelScope.launch { loadNextPage() }
}
