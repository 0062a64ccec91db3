/*
 * Holds the state of a forum thread screen and hands each user action to a small coroutine class
 * that works directly on this view model's fields. Paged thread loads publish a page number
 * through threadLiveData, while whole-thread and single-comment loads publish raw responses
 * through subthreadLiveData. Every load writes the shared comments list. The navigation classes
 * read currentPage and pageCount, so they depend on a query having set pageCount first. Thread and
 * comment ids come from the SavedStateHandle keys ThreadID and CommentID.
 */
package moe.galraria.aluminium.features.forum.ui.thread

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.preferences.keys.savedThreads2
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.app.wrapper.Response.Failure
import moe.galraria.aluminium.app.wrapper.Response.Success
import moe.galraria.aluminium.core.data.api.LikeResult
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.util.datastore.lens.dataFlow
import moe.galraria.aluminium.service.repository.ForumRepository
import moe.galraria.aluminium.service.repository.LoveRepository
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.features.push.clear.handleAutoClear

@HiltViewModel
class ForumThreadViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val repository: ForumRepository,
    val loveRepository: LoveRepository,
    settings: Settings,
    accountMgmt : AccountMgmt
) : ViewModel() {

    init {
        handleAutoClear(savedStateHandle)
    }

    /**
     * Emits the active account's user id, or null when there is none.
     */
    val accountIdFlow : Flow<Int?> = accountMgmt
        .observeActiveAccount()
        .map { it?.userId }

    /**
     * Falls back to -1 when no ThreadID was saved, and every request then uses -1.
     */
    val threadId
        get() = savedStateHandle.get<Int>("ThreadID") ?: -1

    /**
     * Only the presence of CommentID matters here. The subthread paths read its value with !!.
     */
    val hasCommentId
        get() = savedStateHandle.get<Int>("CommentID") != null

    /**
     * The settings entry holding the set of saved thread ids. isSubscribed reads it and
     * SaveThreadCoroutine rewrites it.
     */
    val settingsFocus = settings.savedThreads2

    /**
     * Emits false until the first settings value arrives. Starts collecting when the view model is
     * made, as its value is only read and never collected, and keeps collecting for the life of
     * viewModelScope.
     */
    val isSubscribed = settingsFocus.dataFlow
        .map { ids -> ids.any { it == threadId } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Carries whole-thread and subthread load results, created on first access.
     */
    internal val subthreadLiveData by lazy { MutableLiveData<Response<Any?>>() }
    /**
     * Comments currently shown. Each successful load replaces it with a new list, and
     * navigateToPage stores it in pageCache when leaving a page.
     */
    internal var comments: ArrayList<ThreadCommentUiModel> = arrayListOf()

    /**
     * Maps a page number to the comments of a page already visited. The add and remove paths drop
     * the affected page so that it is fetched fresh.
     */
    val pageCache = mutableMapOf<Int, ArrayList<ThreadCommentUiModel>>()
    /**
     * On Success this holds a page number rather than comment data; readers take the comments from
     * comments.
     */
    internal val threadLiveData by lazy { MutableLiveData<Response<Int>>() }

    internal var refreshing = false
    /**
     * Stays 0 until a thread query or a page load with lastPage sets it. NextPageCoroutine and
     * ToPageCoroutine are bounded by it.
     */
    internal var pageCount = 0
    internal var currentPage = 1
    internal var forward = false

    /**
     * Set once the single-comment view has scrolled to its comment.
     */
    var hasScrolledToComment = false

    /**
     * Read-only view of pageCount.
     */
    val lastPage
        get() = pageCount

    /**
     * True after moving to a later page, so the list slides the other way.
     */
    val isReversed
        get() = forward

    /**
     * A CommentID means the single-comment view of a thread.
     */
    fun isThreadComment() = hasCommentId

    /**
     * Each action launches its class in viewModelScope and returns the Job. Nothing orders these
     * launches, so two actions can interleave at suspension points on the shared fields.
     */
    fun queryForumThread() = viewModelScope.launch { QueryForumThreadCoroutine(this@ForumThreadViewModel)() }

    fun queryForumSubthread() = viewModelScope.launch { QueryForumSubthreadCoroutine(this@ForumThreadViewModel)() }

    fun nextPage() = viewModelScope.launch { NextPageCoroutine(this@ForumThreadViewModel)() }

    fun previousPage() = viewModelScope.launch { PreviousPageCoroutine(this@ForumThreadViewModel)() }

    fun toPage(page: Int) = viewModelScope.launch { ToPageCoroutine(this@ForumThreadViewModel, page)() }

    fun deleteComment(commentId: Int) = viewModelScope.launch { DeleteCommentCoroutine(this@ForumThreadViewModel, commentId)() }

    /**
     * The callback runs only when the like request succeeds.
     */
    fun toggleLikeThread(callback: (LikeResult) -> Unit) =
        viewModelScope.launch { ToggleLikeThreadCoroutine(this@ForumThreadViewModel, callback)() }

    fun toggleLikeComment(commentId: Int, callback: (LikeResult) -> Unit) =
        viewModelScope.launch { ToggleLikeCommentCoroutine(this@ForumThreadViewModel, commentId, callback)() }

    fun toggleSubscribeThread(subscribe: Boolean, callback: (Boolean) -> Unit) =
        viewModelScope.launch { ToggleSubscribeThreadCoroutine(this@ForumThreadViewModel, subscribe, callback)() }

    fun saveThread(save: Boolean) = viewModelScope.launch { SaveThreadCoroutine(this@ForumThreadViewModel, save)() }

    /**
     * step runs after comments and currentPage are updated but before threadLiveData changes.
     */
    fun addCommentToThread(step: () -> Unit, commentId: Int) =
        viewModelScope.launch { AddCommentToThreadCoroutine(this@ForumThreadViewModel, step, commentId)() }

    // Pages seen before are served from pageCache, others are fetched
    internal suspend fun navigateToPage(page: Int) {
        // Uses value, not postValue, which relies on viewModelScope running on the main thread by
        // default.
        threadLiveData.value = Response.Loading
        // Stores the page being left first, so returning to it needs no fetch.
        pageCache[currentPage] = comments
        if (pageCache.containsKey(page)) {
            currentPage = page
            // Copies the cached list so that later edits to comments leave the cache as it was.
            comments = ArrayList(pageCache[page]!!)
            // Cached pages are published 300 ms after the Loading set above.
            delay(300)
            threadLiveData.value = Success(page)
        } else {
            // On failure, currentPage and comments stay unchanged, but the page being left is
            // already cached.
            var response = repository.getThreadComments(threadId, page)
            if (response is Success) {
                currentPage = page
                comments = ArrayList(ThreadCommentUiModel.Parser.parse(response.data))
                // A newer lastPage updates pageCount. For example, a thread that grew from 4 to 5
                // pages lets nextPage reach page 5.
                response.data.lastPage?.let { pageCount = it.toInt() }
            }
            // Success carries the requested page number, not the fetched data.
            threadLiveData.value = when(response) {
                is Response.Loading -> Response.Loading
                is Failure -> Response.Failure(response.error)
                is Success -> Success(page)
            }
        }
    }
}
