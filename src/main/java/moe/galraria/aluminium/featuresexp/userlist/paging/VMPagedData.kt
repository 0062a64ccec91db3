/*
 * Keeps a growing list of paged items for a view model, fetching pages through the subclass's
 * loader in viewModelScope and publishing only the load status as LiveData. loadNext appends the
 * next page and refresh replaces everything with page 1. Both share the page cursor and the
 * loading flag, so a call made while another load runs is dropped rather than queued.
 */
package moe.galraria.aluminium.featuresexp.userlist.paging

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.domain.Page

abstract class VMPagedData<T>(val viewModel: ViewModel) {

    val liveData by lazy { MutableLiveData<Response<Unit?>>() }

    val items = mutableListOf<T>()
    /**
     * Starting state has no current page and hasNextPage true, so the first loadNext asks for page
     * 1.
     */
    internal var page = Page<T>(0, true, null, emptyList())

    val hasMore: Boolean get() = page.hasNextPage
    /**
     * Set before the loader suspends and cleared after the status is posted; it guards both
     * loadNext and refresh.
     */
    private var loading = false

    abstract val loader: suspend (page: Int) -> Response<Page<T>>

    fun loadNext() {
        viewModel.viewModelScope.launch {
            if (loading) return@launch
            if (!page.hasNextPage) return@launch
            loading = true
            liveData.value = Response.Loading
            // A null current page counts as 0, so the initial state requests 1 and after page 3 it
            // requests 4. On failure page is unchanged, so the next call retries the same number.
            val pageNumber = (page.currentPage ?: 0) + 1
            val response = loader.invoke(pageNumber)
            if (response is Response.Success) {
                page = response.data
                items.addAll(response.data)
            }
            // Only the status is published, the page itself stays in this holder
            liveData.value = when (response) {
                is Response.Loading -> Response.Loading
                is Response.Failure -> Response.Failure(response.error)
                is Response.Success -> Response.Success(null)
            }
            loading = false
        }
    }

    /**
     * Ignores hasNextPage, so it still reloads after the last page was reached.
     */
    fun refresh() {
        viewModel.viewModelScope.launch {
            if (loading) return@launch
            loading = true
            liveData.value = Response.Loading
            val response = loader.invoke(1)
            if (response is Response.Success) {
                page = response.data
                items.clear()
                items.addAll(response.data)
            }
            liveData.value = when (response) {
                is Response.Loading -> Response.Loading
                is Response.Failure -> Response.Failure(response.error)
                is Response.Success -> Response.Success(null)
            }
            loading = false
        }
    }

    companion object {
        // Wraps a page loader in a paged data holder bound to the given view model
        fun <T> pagedData(
            viewModel: ViewModel,
            fetch: suspend (page: Int) -> Response<Page<T>>
        ): VMPagedData<T> = object : VMPagedData<T>(viewModel) {
            override val loader = fetch
        }
    }

}
