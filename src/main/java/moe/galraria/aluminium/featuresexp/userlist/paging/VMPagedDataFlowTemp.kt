/*
 * Follows the same paging scheme as the LiveData holder, but publishes the status through a
 * StateFlow and records when page 1 was last fetched. flow starts at null, and filteredFlow drops
 * null, so collectors get nothing until the first load. loadNext and refresh share the page
 * cursor, item list and loading flag, and a call made while another load runs is dropped.
 */
package moe.galraria.aluminium.featuresexp.userlist.paging

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.featuresexp.posts.ui.list.UserPostsViewModel
import moe.galraria.aluminium.v1.util.currentTimeSeconds

abstract class VMPagedDataFlowTemp<T>(val viewModel: UserPostsViewModel) {

    val flow by lazy { MutableStateFlow<Response<Unit>?>(null) }
    val filteredFlow: Flow<Response<Unit>> = flow.filterNotNull()

    val items = mutableListOf<T>()
    /**
     * In the initial cursor there is no current page and more pages are assumed, so the first
     * loadNext fetches page 1.
     */
    var page: Page<T> = Page(0, true, null, emptyList())
    var loading = false
    /**
     * Holds seconds from currentTimeSeconds. It starts at construction and is then moved by
     * refresh and by loads that leave page 1 stored.
     */
    var lastRefresh = currentTimeSeconds()

    abstract val loader: suspend (page: Int) -> Response<Page<T>>

    fun loadNext() {
        viewModel.viewModelScope.launch {
            if (loading) return@launch
            if (!page.hasNextPage) return@launch
            loading = true
            flow.emit(Response.Loading)
            // A null current page counts as 0; for example, after page 2 this asks for 3. A
            // failure keeps the cursor, so the same page is retried.
            val pageNumber = (page.currentPage ?: 0) + 1
            val response = loader.invoke(pageNumber)
            if (response is Response.Success) {
                page = response.data
                items.addAll(response.data)
            }
            // Only the status is published, the page itself stays in this holder
            flow.emit(
                when (response) {
                    is Response.Loading -> Response.Loading
                    is Response.Failure -> Response.Failure(response.error)
                    is Response.Success -> Response.Success(Unit)
                }
            )
            // True after the first loadNext from the initial state, and whenever page 1 is still
            // the stored page after the call.
            if (page.currentPage == 1) {
                lastRefresh = currentTimeSeconds()
            }
            loading = false
        }
    }

    fun refresh() {
        viewModel.viewModelScope.launch {
            if (loading) return@launch
            loading = true
            flow.emit(Response.Loading)
            val response = loader.invoke(1)
            if (response is Response.Success) {
                page = response.data
                items.clear()
                items.addAll(response.data)
            }
            flow.emit(
                when (response) {
                    is Response.Loading -> Response.Loading
                    is Response.Failure -> Response.Failure(response.error)
                    is Response.Success -> Response.Success(Unit)
                }
            )
            // Stamped after each refresh attempt, whatever the response.
            lastRefresh = currentTimeSeconds()
            loading = false
        }
    }

    companion object {
        // Wraps a page loader in a paged flow holder bound to the given view model
        fun <T> pagedData(
            viewModel: UserPostsViewModel,
            fetch: suspend (page: Int) -> Response<Page<T>>
        ): VMPagedDataFlowTemp<T> = object : VMPagedDataFlowTemp<T>(viewModel) {
            override val loader = fetch
        }
    }

}
