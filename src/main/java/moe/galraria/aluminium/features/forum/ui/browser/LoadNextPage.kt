/*
 * Fetches the page after the current one and appends it to the loaded results.
 */
package moe.galraria.aluminium.features.forum.ui.browser

import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.app.wrapper.postLoading
import moe.galraria.aluminium.type.ThreadSort

internal suspend fun ForumSearchViewModel.loadNextPage() {
  resultsLiveData.postLoading()
  // When results hold no data, the page number is passed as null.
  val next = repository.fetchThreads(
    page = results.dataOrNull?.currentPage?.plus(1),
    sorts = listOf(ThreadSort.CREATED_AT_DESC),
    category = category,
    keyword = query.trim(),
  )
  if (next is Response.Success) {
    val current = results
    val data = next.data
    // Only a loaded Success grows; for example, pages 1 and 2 merge into one list with currentPage
    // 2 and the new hasNextPage.
    results = when (current) {
      is Response.Loading -> Response.Loading
      is Response.Failure -> Response.Failure(current.error)
      is Response.Success -> Response.Success(
        current.data.copy(
          currentPage = data.currentPage,
          hasNextPage = data.hasNextPage,
          list = current.data + data
        )
      )
    }
    hasMore = data.hasNextPage
  }
  // Cleared whatever the outcome, while hasMore only changes on success.
  isLoadingMore = false
  resultsLiveData.value = next
}
