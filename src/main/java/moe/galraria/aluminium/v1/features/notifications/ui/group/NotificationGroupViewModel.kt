/*
 * Shows the posts named by a notification group, fetching them once by their ids and reading each
 * one back through a shared post cache. `getDetails` writes loading, result and error into
 * `state`, and `combinedState` re-reads every listed post from the cache whenever the cache
 * signals an update. Post actions launch repository or cache calls in the ViewModel scope without
 * writing `state` themselves.
 */
package moe.galraria.aluminium.v1.features.notifications.ui.group

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.toNonEmptyListOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.User
import moe.galraria.aluminium.core.data.api.post.Post
import moe.galraria.aluminium.data.memory.PostLruCache
import moe.galraria.aluminium.featuresexp.posts.ui.list.PostActionViewModel
import moe.galraria.aluminium.service.repository.LoveRepository
import moe.galraria.aluminium.service.repository.PostsRepository
import moe.galraria.aluminium.service.repository.PostsRepositoryImpl
import moe.galraria.aluminium.service.repository.likePost
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmtImplNew

class NotificationGroupViewModel(
    savedStateHandle: SavedStateHandle,
    private val postCache: PostLruCache,
    private val loveRepository: LoveRepository,
    private val postsRepository: PostsRepository,
    accountMgmt: AccountMgmt,
) : ViewModel(), PostActionViewModel {
    val spammer: User? = savedStateHandle["spammer"]
    /**
     * The ids of the liked posts. A missing "posts" entry becomes an empty list, which ends loading
     * with nothing to show.
     */
    private val posts: List<Int> = savedStateHandle["posts"] ?: emptyList()

    val state = MutableStateFlow(NotificationGroupUiState(isLoading = true, error = null, list = emptyList()))
    /**
     * buffer(-1) conflates cache updates, so a slow collector only sees the latest one, and its
     * value is ignored. Combine emits nothing until the cache flow has emitted at least once. A
     * listed post that is missing from the cache is dropped, so three fetched posts with one
     * uncached show as two.
     */
    val combinedState = state.combine(postCache.updates.buffer(-1)) { uiState, _ ->
        val list = uiState.list.mapNotNull { post ->
            postCache.cache[post.id]?.data
        }
        uiState.copy(list = list)
    }

    /**
     * The cast requires the injected AccountMgmt to be AccountMgmtImplNew, or construction throws.
     * Eager sharing starts collecting at once, and the value stays null until the first id
     * arrives.
     */
    private val accountFlow = (accountMgmt as AccountMgmtImplNew).activeIdFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        getDetails()
    }

    /**
     * Loads the liked posts; also the retry after a failed load.
     */
    fun getDetails() {
        viewModelScope.launch {
            // Returning here keeps the empty list away from the non-null assertion below.
            if (posts.isEmpty()) {
                state.getAndUpdate {
                    // Early cancel if there's no posts to show on the list.
                    it.copy(isLoading = false)
                }
                return@launch
            }

            // On a retry, this turns loading back on, while the earlier error is kept until the
            // result arrives.
            state.getAndUpdate {
                it.copy(isLoading = true)
            }

            val result = postsRepository.fetchPostsList(
                notificationId = posts.toNonEmptyListOrNull()!!
            )

            if (result is Response.Success) {
                val response = result.data
                state.getAndUpdate {
                    // Success replaces the whole state, which clears any earlier error.
                    NotificationGroupUiState(
                        isLoading = false,
                        error = null,
                        list = response
                    )
                }
            }

            if (result is Response.Failure) {
                state.getAndUpdate {
                    // Failure keeps the previous list, so posts from an earlier success stay
                    // shown.
                    it.copy(isLoading = false, error = result.error)
                }
            }
        }
    }

    /**
     * As with the account flow, this cast assumes PostsRepositoryImpl.
     */
    override fun deletePost(postId: Int) {
        viewModelScope.launch {
            (postsRepository as PostsRepositoryImpl).deletePost(postId)
        }
    }

    override fun currentUserId() = accountFlow

    override fun setSubscribed(postId: Int, subscribed: Boolean) {
        viewModelScope.launch {
            (postsRepository as PostsRepositoryImpl).togglePostSubscription(postId, subscribed)
        }
    }

    override fun toggleLike(postId: Int) {
        viewModelScope.launch {
            postCache.likePost(loveRepository, postId)
        }
    }
}
