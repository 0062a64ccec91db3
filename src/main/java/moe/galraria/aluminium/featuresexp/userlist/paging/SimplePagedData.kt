/*
 * Holds paging state that outlives any single request and turns each call into a coroutine
 * launched in scope, so loadNext and refresh return before anything loads. retry, start and the
 * long run of alias members all end in those two calls. simplePagedData builds an instance from
 * whichever loader and handler parameter names a screen passes.
 */
package moe.galraria.aluminium.featuresexp.userlist.paging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.domain.Page

/**
 * Pages of T loaded one at a time in [scope]. Every loaded page is added to [items], and each
 * result is handed to [publish] together with all items loaded so far. Loading runs through
 * [NextPage] and [RefreshPage]; a request made while another one runs is dropped.
 */
open class SimplePagedData<T>(val scope: CoroutineScope) {

    var isLoading = false

    /**
     * The last page loaded; before the first one, an empty page that has a next page.
     */
    var page: Page<T> = Page(0, true, null, emptyList())

    /**
     * Mutable and handed out as is, so a caller holding it sees later pages appear.
     */
    val items = mutableListOf<T>()

    /**
     * What the last request was, so [retry] can repeat it. Null until the first request.
     */
    var lastAction: Companion.LastAction? = null

    /**
     * Whether the first page has been requested.
     */
    var isStarted = false
        private set

    /**
     * Called after every request with its result.
     */
    open suspend fun publish(page: Response<Page<T>>) {}

    @Suppress("UNCHECKED_CAST")
    fun loadNext() {
        // Set before the launch, so a start() called right after does nothing even though no page
        // has arrived yet.
        isStarted = true
        scope.launch { NextPage(this@SimplePagedData as SimplePagedData<Any?>)() }
    }

    /**
     * Loads page 1 again and replaces the items with it.
     */
    @Suppress("UNCHECKED_CAST")
    fun refresh() {
        isStarted = true
        // loadNext never resets this, so once refresh has run, retry keeps choosing refresh.
        lastAction = Companion.LastAction.Refresh
        scope.launch { RefreshPage(this@SimplePagedData as SimplePagedData<Any?>)() }
    }

    /**
     * Repeats the last request, or loads the first page when nothing was requested yet.
     */
    fun retry() = if (lastAction == Companion.LastAction.Refresh) refresh() else loadNext()

    /**
     * Loads the first page unless it was already requested.
     */
    fun start() {
        // A second call, or any call after loadNext or refresh, does nothing.
        if (!isStarted) loadNext()
    }

    val hasNextPage: Boolean get() = page.hasNextPage

    /**
     * Java sees this as hasNextPageNow(). Kotlin can use either the property or this function.
     */
    @JvmName("hasNextPageNow")
    fun hasNextPage(): Boolean = hasNextPage

    /**
     * An is-prefixed var already compiles to a JVM getter named isLoading(), so this function
     * needs another JVM name to avoid a clash.
     */
    @JvmName("isLoadingNow")
    fun isLoading(): Boolean = isLoading

    // The names the screens use for the calls above.
    fun load() = loadNext()
    fun loadNextPage() = loadNext()
    fun loadInitialPage() = start()
    fun reload() = refresh()
    fun invalidate() = refresh()
    /**
     * onAppResume, reload and invalidate all go through refresh, so each one loads page 1 again.
     */
    fun onAppResume() = refresh()
    fun hasNext(): Boolean = hasNextPage
    val hasMore: Boolean get() = hasNextPage
    val pagingState: Page<T> get() = page
    val isLoaded: Boolean get() = isStarted
    /**
     * Renamed for the same reason as isLoading(): the isStarted getter already takes this JVM
     * name.
     */
    @JvmName("isStartedNow")
    fun isStarted(): Boolean = isStarted
    fun checkStarted(): Boolean = isStarted
    fun hasLoaded(): Boolean = isStarted
    fun isActive(): Boolean = isStarted

    /**
     * Loaded pages may be out of date once something they depend on changed. False while the
     * first page is still on its way, so that a refresh doesn't load page 1 a second time beside it.
     */
    fun isStale(): Boolean = (page.currentPage ?: 0) > 0

    companion object {
        /**
         * Nested in the companion, so the class refers to it as Companion.LastAction.
         */
        enum class LastAction { LoadMore, Refresh }

        /**
         * Paged data in the view model's scope. The page loader and the result handler go by
         * several names in the screens that use this: the loader is source, request,
         * dataProvider or load, the handler updateList, onState, beforeUpdate, doWith or
         * onDataLoaded; give one of each. The handler gets each result with all items loaded so
         * far.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> simplePagedData(
            viewModel: ViewModel,
            source: (suspend (page: Int) -> Response<Page<T>>)? = null,
            updateList: (suspend (response: Response<Page<T>>, items: List<T>) -> Unit)? = null,
            request: (suspend (page: Int) -> Response<Page<T>>)? = null,
            onState: (suspend (response: Response<Page<T>>, items: List<T>) -> Unit)? = null,
            dataProvider: (suspend (page: Int) -> Response<Page<T>>)? = null,
            beforeUpdate: (suspend (response: Response<Page<T>>, items: List<T>) -> Unit)? = null,
            load: (suspend (page: Int) -> Response<Page<T>>)? = null,
            doWith: (suspend (response: Response<Page<T>>, items: List<T>) -> Unit)? = null,
            onDataLoaded: (suspend (response: Response<Page<T>>, items: List<T>) -> Unit)? = null,
        ): SimplePagedData<T> {
            // The first non-null of source, request, dataProvider and load wins, so passing both
            // request and load uses request. With none of them, requireNotNull throws
            // IllegalArgumentException with "No page loader".
            val loader = requireNotNull(source ?: request ?: dataProvider ?: load) { "No page loader" }
            // Optional. With no handler, the callback below does nothing for each result.
            val handler = updateList ?: onState ?: beforeUpdate ?: doWith ?: onDataLoaded
            // The loader and results are cast through Any? and back. Generics are erased, so these
            // casts never fail here, and only the caller's T has to match.
            return SimplePagedDataLoader(
                viewModel.viewModelScope,
                loader as suspend (Int) -> Response<Page<Any?>>,
                { response, list -> handler?.invoke(response as Response<Page<T>>, list as List<T>) }
            ) as SimplePagedData<T>
        }
    }
}
