/*
 * Drives the forum browser screen, which shows either an overview or a paged thread list for one
 * feed and category. All UI data lives in the single state flow. Its mode is mirrored into the
 * saved state handle so a recreated view model reopens the same feed. Each change of mode starts a
 * load: the overview is fetched once if absent, and a browse mode refreshes the pager. The pager
 * reads the current mode when it loads and writes its results back into the state.
 */
package moe.galraria.aluminium.v1.features.forum.browse

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.features.forum.domain.GetForumFeedUseCase
import moe.galraria.aluminium.features.forum.ui.browser.enums.Feed
import moe.galraria.aluminium.service.repository.ForumRepository
import moe.galraria.aluminium.v1.core.AbstractPager
import moe.galraria.aluminium.v1.core.data.networking.error.ApiError
import moe.galraria.aluminium.v1.core.data.networking.error.UnknownError
import moe.galraria.aluminium.v1.core.pager
import moe.galraria.aluminium.v1.features.forum.browse.Mode.Browse
import moe.galraria.aluminium.v1.features.forum.browse.Mode.Overview

class ForumBrowse2ViewModel(
    ssh: SavedStateHandle,
    private val repository: ForumRepository,
    private val feedUseCase: GetForumFeedUseCase
) : ViewModel() {

    /**
     * The JVM names avoid a clash between this delegated property's private setter and the public
     * setFeed, since Feed? and Feed have the same JVM signature.
     */
    @get:JvmName("feedState") @set:JvmName("feedState")
    private var feed: Feed?
        by FeedSavedState(ssh)

    private var category: Category?
        by CategorySavedState(ssh)

    // A restored feed and category reopen the browse mode, otherwise the overview is shown
    val state = MutableStateFlow(ForumUiState(
        isLoading = false,
        error = null,
        pickerOpen = false,
        mode = if(feed != null && category != null) Browse(feed!!, category!!) else Overview,
        overview = null,
        threads = listOf()
    ));

    /**
     * Each page load reads the mode at that moment. A Loading response or the Overview mode
     * becomes an UnknownError. On failure, any error that is not an ApiError is stored as null; on
     * success the threads are replaced by the data the pager passes in.
     */
    internal val threadPager = pager(
        scope = viewModelScope,
        loadPage = { page ->
            state.update { it.copy(isLoading = true) }
            when(val mode = state.value.mode) {
                is Browse -> {
                    val response = feedUseCase(mode.feed, mode.category, page)

                    when(response) {
                        is Response.Loading -> Either.Left(UnknownError(null, null))

                        is Response.Failure -> Either.Left(response.error)

                        is Response.Success -> Either.Right(response.data)
                    }
                }

                else -> Either.Left(UnknownError(null, null))
            }
        },
        onLoadFinished = { result, data ->
            when(result) {
                is Either.Left -> state.update { it.copy(isLoading = false, error = result.value as? ApiError) }
                is Either.Right -> state.update { it.copy(isLoading = false, error = null, threads = data) }
            }
        }
    )

    init {
        // Every state emission rewrites both saved values, and the Overview mode clears them.
        state.onEach {
            when(val mode = it.mode) {
                is Overview -> {
                    feed = null
                    category = null
                }

                is Browse -> {
                    feed = mode.feed
                    category = mode.category
                }
            }
        }.launchIn(viewModelScope)

        // distinctUntilChanged fires only when the mode changes, so choosing an equal Browse again
        // does not refresh the pager.
        state.map { it.mode }
            .distinctUntilChanged()
            .onEach {
                when {
                    it is Overview && state.value.overview == null -> loadOverview()
                    it is Browse -> threadPager.commands.send(AbstractPager.Command.Refresh)
                }
            }.launchIn(viewModelScope)
    }

    /**
     * From the overview, picking a feed opens it with Category.All; from a browse mode, the
     * current category is kept and only the feed changes. Either way the picker is closed.
     */
    fun setFeed(feed: Feed) = state.update {
        it.copy(
            pickerOpen = false,
            mode = when(it.mode) {
                is Overview -> Browse(feed, Category.All)
                is Browse -> it.mode.copy(feed = feed)
            }
        )
    }

    /**
     * Acts only when the current mode has nothing loaded, so existing overview data or threads are
     * not reloaded.
     */
    fun refresh() {
        when {
            state.value.mode is Overview && state.value.overview == null -> loadOverview()
            state.value.mode is Browse && state.value.threads.isEmpty() -> threadPager.commands.trySend(AbstractPager.Command.Refresh)
        }
    }

    fun update(transform: (ForumUiState) -> ForumUiState) = state.update(transform)

    /**
     * Back closes the feed picker.
     */
    fun onBackPressed() = update { it.copy(pickerOpen = false) }

    /**
     * Asks the pager for the next page of the browsed feed.
     */
    fun loadNextPage() {
        threadPager.commands.trySend(AbstractPager.Command.Next)
    }

    fun browse(feed: Feed, category: Category) = state.update { it.copy(mode = Browse(feed, category)) }

    /**
     * Flips pickerOpen and leaves the loading state alone.
     */
    fun toggleRefreshing() = state.update { it.copy(pickerOpen = !it.pickerOpen) }

    /**
     * On failure, the previous overview is kept and only the error is set.
     */
    fun loadOverview() = viewModelScope.launch {
        state.update { it.copy(isLoading = true) }

        val response = repository.getForumOverview()

        if (response is Response.Success) state.update { it.copy(isLoading = false, error = null, overview = response.data) }
        if (response is Response.Failure) state.update { it.copy(isLoading = false, error = response.error) }
    }
}
