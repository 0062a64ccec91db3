/*
 * Backs a user's profile post list. It pages that user's posts through the posts repository,
 * filtered by the post and media type filters kept in saved state, and offers like, delete and
 * subscription actions on single posts. Each page load reads both filters afresh from saved state,
 * so a change there takes effect on the next load. A collector started at construction watches the
 * post cache and refreshes the list when a newly cached post, created since the last refresh,
 * belongs on this profile under the current post filter.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.post.Post
import moe.galraria.aluminium.core.data.api.post.PostMessage
import moe.galraria.aluminium.core.data.util.cache.CacheWrite
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.data.memory.PostLruCache
import moe.galraria.aluminium.featuresexp.userlist.paging.VMPagedDataFlowTemp
import moe.galraria.aluminium.service.repository.LoveRepository
import moe.galraria.aluminium.service.repository.PostsRepository
import moe.galraria.aluminium.service.repository.PostsRepositoryImpl
import moe.galraria.aluminium.service.repository.likePost
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.features.posts.list.data.getUserPosts
import moe.galraria.aluminium.v1.features.posts.list.domain.MediaTypeFilter
import moe.galraria.aluminium.v1.features.posts.list.domain.PostTypeFilter

class UserPostsViewModel(
    val savedState: SavedStateHandle,
    val postCache: PostLruCache,
    private val loveRepository: LoveRepository,
    private val postsRepository: PostsRepository,
    accountMgmt: AccountMgmt,
) : ViewModel(), PostActionViewModel {

    /**
     * When the saved state has no "UserID" entry, the id becomes -1.
     */
    val userId: Int? = savedState.get<Int>("UserID") ?: -1

    val postFilter = savedState.getStateFlow("postFilter", PostTypeFilter.All)

    /**
     * The loader gets an offset. When getUserPosts yields null, the result is a successful empty
     * page.
     */
    val pagedData = VMPagedDataFlowTemp.pagedData(this) { offset ->
        val filteredId = userId ?: return@pagedData Response.Success(
            Page<Post>(1, true, null, emptyList())
        )

        // These are read at load time rather than captured, so each page uses whichever filters
        // are saved when it is fetched.
        val postFilter = currentPostFilter()
        val listFilter = savedState.get<MediaTypeFilter>("listFilter") ?: MediaTypeFilter.All

        getUserPosts(
            postsRepository,
            filteredId,
            offset,
            postFilter,
            listFilter
        ) ?: Response.Success(Page<Post>(1, true, null, emptyList()))
    }

    init {
        // Refresh the list when a newly cached post belongs on this profile under the current filter
        postCache.updates
            .mapNotNull { write ->
                write.value?.data?.takeIf {
                    // Only first writes of posts created at or after the last refresh pass, so
                    // updates to already cached posts never trigger a reload.
                    write.type == CacheWrite.Type.FirstWrite && it.createdAt >= pagedData.lastRefresh
                }
            }
            .onEach { post ->
                val isMessageMatch = post is PostMessage &&
                    post.messenger?.id == account.first() &&
                    post.recipientId == userId &&
                    currentPostFilter() in listOf(PostTypeFilter.All, PostTypeFilter.Message)
                // A message counts when the active account sent it to this profile's user and the
                // filter is All or Message. A status counts when this user created it and the
                // filter is All or Status.
                val isStatusMatch = post is Post.Status &&
                    post.creator?.id == userId &&
                    currentPostFilter() in listOf(PostTypeFilter.All, PostTypeFilter.Status)
                if (isMessageMatch || isStatusMatch) {
                    pagedData.refresh()
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * It is shared eagerly, so it holds null until the account flow first emits, and it stays
     * current for the comparisons above.
     */
    val account: StateFlow<Int?> = accountMgmt.activeIdFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * This reads the same "postFilter" key as the postFilter flow, but synchronously.
     */
    fun currentPostFilter(): PostTypeFilter =
        savedState.get<PostTypeFilter>("postFilter") ?: PostTypeFilter.All

    override fun currentUserId(): StateFlow<Int?> = account

    override fun toggleLike(postId: Int) {
        viewModelScope.launch {
            postCache.likePost(loveRepository, postId)
        }
    }

    /**
     * This requires the injected repository to be a PostsRepositoryImpl, otherwise the cast throws
     * inside the launched coroutine.
     */
    override fun deletePost(postId: Int) {
        viewModelScope.launch {
            (postsRepository as PostsRepositoryImpl).deletePost(postId)
        }
    }

    override fun setSubscribed(postId: Int, subscribed: Boolean) {
        viewModelScope.launch {
            (postsRepository as PostsRepositoryImpl).togglePostSubscription(postId, subscribed)
        }
    }
}
