/*
 * Holds the forum tab's selection and its three result streams. showFeed and selectCategory write
 * the selection and start queryThreads, and refresh picks queryOverview or queryThreads by mode.
 * queryMoreThreads extends the page held in threadsLiveData. loadedFor and canLoadMore are shared
 * by the thread queries: they decide when a fetch can be skipped and when another page may be
 * asked for.
 */
package moe.galraria.aluminium.features.forum.ui.browser

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.api.forum.ForumOverview
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.features.forum.domain.GetForumFeedUseCase
import moe.galraria.aluminium.features.forum.ui.browser.enums.Feed
import moe.galraria.aluminium.service.repository.ForumRepository

/**
 * The forum tab: the overview (three short thread lists) or one feed of threads in a category.
 * Mode, feed and category live in the saved state, so they survive process death.
 */
class ForumBrowseViewModel(
    val savedStateHandle: SavedStateHandle,
    private val repository: ForumRepository,
    private val feedUseCase: GetForumFeedUseCase,
) : ViewModel() {

    enum class Mode { Overview, Feed }

    /**
     * Read from the saved state on each access; if nothing is saved yet, the mode is Overview.
     */
    val mode: Mode
        get() = savedStateHandle["mode"] ?: Mode.Overview

    val feed: Feed
        get() = savedStateHandle["feed"] ?: Feed.Recent

    /**
     * Backed by the saved state, so setting its value both notifies observers and survives process
     * death; it starts as All.
     */
    val categoryState = savedStateHandle.getLiveData("category", Category.All)

    val overviewLiveData = MutableLiveData<Response<ForumOverview>>()
    val threadsLiveData = MutableLiveData<Response<Page<Thread>>>()
    val moreThreadsLiveData = MutableLiveData<Response<Page<Thread>>>()

    var canLoadMore = false

    // The feed and category the loaded threads belong to, so a repeated query can reuse them.
    private var loadedFor: Pair<Feed, Category>? = null

    fun showFeed(feed: Feed, category: Category) {
        // Mode and feed are written before the query starts, because queryThreads builds its key
        // from them.
        savedStateHandle["mode"] = Mode.Feed
        savedStateHandle["feed"] = feed
        categoryState.value = category
        queryThreads(false)
    }

    /**
     * In a feed, a new category reloads the threads. In the overview it is only remembered.
     */
    fun selectCategory(category: Category) {
        categoryState.value = category
        if (mode == Mode.Feed) queryThreads(false)
    }

    fun refresh(force: Boolean) {
        if (mode == Mode.Overview) queryOverview(force) else queryThreads(force)
    }

    /**
     * Without refresh, an overview that already loaded is shown again instead of fetched.
     */
    fun queryOverview(refresh: Boolean) = viewModelScope.launch {
        val current = overviewLiveData.value
        if (!refresh && current is Response.Success) {
            // Setting the same value again still notifies observers, so a recreated view is
            // refilled without a network call.
            overviewLiveData.value = current
            return@launch
        }
        overviewLiveData.value = Response.Loading
        overviewLiveData.value = repository.getForumOverview()
    }

    /**
     * Loads the first page of the current feed. Without refresh, threads already loaded for the
     * same feed and category are shown again instead of fetched.
     */
    fun queryThreads(refresh: Boolean) = viewModelScope.launch {
        // A null category counts as All, both here and in the staleness check below.
        val key = feed to (categoryState.value ?: Category.All)
        val current = threadsLiveData.value
        if (!refresh && loadedFor == key && current is Response.Success) {
            threadsLiveData.value = current
            return@launch
        }
        // No further page may be asked for until this first page succeeds.
        canLoadMore = false
        threadsLiveData.value = Response.Loading
        val response = feedUseCase(key.first, key.second, 1)
        // A late answer for a feed or category that is no longer selected is dropped.
        if (key != feed to (categoryState.value ?: Category.All)) return@launch
        if (response is Response.Success) {
            loadedFor = key
            canLoadMore = response.data.hasNextPage
        }
        threadsLiveData.value = response
    }

    /**
     * Appends the next page to the loaded threads. canLoadMore stays false while a page loads.
     */
    fun queryMoreThreads() = viewModelScope.launch {
        // Only a successful first load can be extended. canLoadMore is cleared before the request,
        // so a second call made while it runs returns early.
        val current = threadsLiveData.value as? Response.Success ?: return@launch
        if (!canLoadMore) return@launch
        canLoadMore = false
        val key = loadedFor ?: return@launch
        moreThreadsLiveData.value = Response.Loading
        // A currentPage of 3 asks for page 4; a page with no currentPage is taken as page 1, so
        // page 2 comes next.
        val response = feedUseCase(key.first, key.second, (current.data.currentPage ?: 1) + 1)
        moreThreadsLiveData.value = response
        // The response always reaches moreThreadsLiveData, but if the feed or category changed
        // while it loaded, it is not appended.
        if (response is Response.Success && loadedFor == key) {
            canLoadMore = response.data.hasNextPage
            // copy keeps the new page's other fields, so currentPage and hasNextPage move forward
            // with each page appended.
            threadsLiveData.value = Response.Success(
                response.data.copy(list = current.data + response.data)
            )
        } else if (response is Response.Failure) {
            // A failed page can be asked for again.
            canLoadMore = true
        }
    }
}
