/*
 * Backs a post detail screen. It reads the post id from saved state and exposes the cached post as
 * a StateFlow, fetching from the network when the cache entry is missing or expired. It also runs
 * delete, like, reply and subscription actions. Each action sets isLoading, clears error, awaits a
 * repository or cache call, then stores that response's exception in the shared state.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import moe.galraria.aluminium.core.data.util.cache.flowOf
import moe.galraria.aluminium.data.memory.PostLruCache
import moe.galraria.aluminium.service.repository.LoveRepository
import moe.galraria.aluminium.service.repository.PostsRepository
import moe.galraria.aluminium.service.repository.likePost
import moe.galraria.aluminium.service.repository.likePostReply
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.features.push.clear.handleAutoClear
import moe.galraria.aluminium.v1.util.currentTimeSeconds
import moe.galraria.aluminium.app.wrapper.Response

class PostDetailViewModel(
  private val savedState: SavedStateHandle,
  private val postCache: PostLruCache,
  private val loveRepository: LoveRepository,
  private val postsRepository: PostsRepository,
  accountMgmt: AccountMgmt,
) : ViewModel() {
  init {
    // This init block is declared first, so it runs before the property initializers below.
    handleAutoClear(savedState)
  }

  /**
   * State must be declared above post, because post starts collecting eagerly during construction
   * and its onEach calls getLatestPost, which updates state.
   */
  private val state = MutableStateFlow(PostDetailsState(isLoading = false, error = null, action = null, isDeleted = false))
  val uiState = state.asStateFlow()

  /**
   * Holds null until activeIdFlow first emits.
   */
  val accountState = accountMgmt.activeIdFlow
    .stateIn(viewModelScope, SharingStarted.Eagerly, null)

  /**
   * The stateIn initial value is null, so readers see null until the cache yields a non-null
   * entry.
   */
  val post = postCache
    .flowOf(getPostId())
    .onEach { wrapper ->
      // Refresh from the network when the cached entry is missing or expired
      if (wrapper == null || wrapper.expiresAt <= currentTimeSeconds()) {
        getLatestPost()
      }
    }
    .mapNotNull { it?.data }
    .stateIn(viewModelScope, SharingStarted.Eagerly, null)

  fun getPostId(): Int {
    // A missing "PostID" key yields -1, which every call below then sends as the post id.
    return savedState.get<Int>("PostID") ?: -1
  }

  fun deletePost() = viewModelScope.launch {
    // The action tag records which request the current isLoading and error belong to.
    state.update { it.copy(isLoading = true, action = LastAction.DeletePost, error = null) }

    val response = postsRepository.deletePost(getPostId())

    state.update {
      it.copy(
        isLoading = false,
        error = response.exception,
        isDeleted = response is Response.Success
      )
    }
  }

  fun deleteReply(replyId: Int) = viewModelScope.launch {
    state.update { it.copy(isLoading = true, action = null, error = null) }

    val response = postsRepository.deletePostReply(postId = getPostId(), replyId = replyId)

    state.update {
      it.copy(
        isLoading = false,
        error = response.exception,
      )
    }
  }

  fun getLatestPost() = viewModelScope.launch {
    state.update { it.copy(isLoading = true, action = LastAction.GetPost, error = null) }

    val response = postsRepository.getPostDetails(getPostId())

    state.update {
      it.copy(
        isLoading = false,
        error = response.exception
      )
    }
  }

  fun likeReply(replyId: Int) = viewModelScope.launch {
    state.update { it.copy(isLoading = true, action = null, error = null) }

    val response = postCache.likePostReply(
      repository = loveRepository,
      postId = getPostId(),
      replyId = replyId,
    )

    state.update {
      it.copy(
        isLoading = false,
        error = response.exception
      )
    }
  }

  /**
   * No target value is passed, so likePost alone decides what the toggle changes.
   */
  fun toggleLike() = viewModelScope.launch {
    state.update { it.copy(isLoading = true, action = null, error = null) }

    val response = postCache.likePost(
      repository = loveRepository,
      postId = getPostId(),
    )

    state.update {
      it.copy(
        isLoading = false,
        error = response.exception
      )
    }
  }

  fun toggleSubscription() = viewModelScope.launch {
    // Because post starts as null, this can return before any state change if nothing is cached
    // yet.
    val currentPost = post.first() ?: return@launch
    val currentSubscriptionStatus = currentPost.isSubscribed
    state.update { it.copy(isLoading = true, action = null, error = null) }
    // This sends the inverse of isSubscribed as read above, before the request.
    val response = postsRepository.togglePostSubscription(
      getPostId(),
      !currentSubscriptionStatus
    )

    state.update {
      it.copy(
        isLoading = false,
        error = response.exception,
      )
    }
  }
}
