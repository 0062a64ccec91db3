/*
 * Builds a post feed by paging the posts repository with filters from persisted feed options, and
 * merges those pages with status posts that the active account writes while the feed is open. Both
 * sources are re-read through the shared post cache, and every cache write triggers a recompute,
 * so later changes to a cached post appear in the list. Each page load sets a loading state. A
 * load that ends without error clears the account's own post ids. Resetting the options restarts
 * the time window and refreshes the pager. Delete, subscribe and like actions run on
 * viewModelScope.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.preferences.keys.ReplyButtonFirst
import moe.galraria.aluminium.core.data.api.post.Post
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.util.cache.CacheWrite
import moe.galraria.aluminium.core.data.util.datastore.observeBoolean
import moe.galraria.aluminium.data.memory.PostLruCache
import moe.galraria.aluminium.di.MarkdownParser
import moe.galraria.aluminium.featuresexp.userlist.paging.SimplePagedData
import moe.galraria.aluminium.service.repository.LoveRepository
import moe.galraria.aluminium.service.repository.PostsRepository
import moe.galraria.aluminium.service.repository.PostsRepositoryImpl
import moe.galraria.aluminium.service.repository.likePost
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.ui.common.PureUiState
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmtImplNew
import moe.galraria.aluminium.v1.features.posts.list.domain.MediaTypeFilter
import moe.galraria.aluminium.v1.features.posts.list.domain.PostTypeFilter
import moe.galraria.aluminium.v1.util.currentTimeSeconds

class FeedViewModel(
    settings: Settings,
    accountMgmt: AccountMgmt,
    val postCache: PostLruCache,
    savedState: SavedStateHandle,

    val postsRepository: PostsRepository,
    val loveRepository: LoveRepository,
    markdown: MarkdownParser
) : ViewModel(), PostActionViewModel {
    /**
     * Fails with a ClassCastException unless the account manager is an AccountMgmtImplNew. Sharing
     * starts eagerly, so first() in init reads the value held at that moment, which may still be
     * null.
     */
    val accountState = (accountMgmt as AccountMgmtImplNew).activeIdFlow.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val replyButtonFirst = settings.observeBoolean(ReplyButtonFirst).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val feedOptions = PersistentFeedOptionsProvider(settings, viewModelScope).apply {
        // Moving startTime forward stops posts written before the reset from being treated as new.
        onReset = {
            startTime = currentTimeSeconds()
            pager.refresh()
        }

    }
    private val postIds = MutableStateFlow<List<Int>>(listOf())
    /**
     * A rendezvous channel: send waits until some collector receives.
     */
    val refreshChannel = Channel<Unit>()


    private val uiState = MutableStateFlow(PureUiState(false, null))
    val uiStateFlow = uiState.asStateFlow()

    private val pageResults = MutableStateFlow(emptyList<Post>())

    /**
     * The cache update value is ignored. It only triggers a recompute, and conflation keeps just
     * the latest one pending.
     */
    val posts = combine(pageResults, postIds, postCache
        .updates.buffer(Channel.CONFLATED)
    ) { pageResults, userPostIds, _ ->
        val postsFromIds = if (listOf(PostTypeFilter.All, PostTypeFilter.Status)
                .contains(feedOptions.postFilter.value)) {
            // Ids missing from the cache are dropped, and the rest are ordered newest first.
            userPostIds.mapNotNull { postCache.get(it)?.data }
                .sortedByDescending { it.createdAt }
        } else emptyList()

        val postsFromPages = pageResults.mapNotNull { postCache.get(it.id)?.data }

        // distinctBy keeps the first occurrence. A post with id 7 in both sources shows once, at
        // its own-post position.
        return@combine (postsFromIds + postsFromPages).distinctBy { it.id }

    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    init {
        // The initial state (not loading, no error) passes this filter at once, so an empty list
        // is emitted at start too.
        uiState.filter { !it.isLoading && it.error == null }
            .onEach { postIds.emit(emptyList()) }
            .launchIn(viewModelScope)

        // Status posts newly written by the current account since the feed was opened
        postCache.updates
            .mapNotNull { write ->
                val post = write.value?.data ?: return@mapNotNull null
                // Example: with startTime 1000, a first-written status by the active account with
                // createdAt 1005 is kept. An edit that is not a FirstWrite, or createdAt 999, is
                // skipped.
                if (write.type == CacheWrite.Type.FirstWrite && post is Post.Status &&
                    post.creator?.id == accountState.first() && post.createdAt >= startTime
                ) post else null
            }
            .onEach { post ->
                postIds.update { it + post.id }
                refreshChannel.send(Unit)
            }
            .launchIn(viewModelScope)
    }

    val pager: SimplePagedData<Post> = SimplePagedData.simplePagedData(
        this,
        {
            // Marks loading before the fetch. The second callback clears the flag and records any
            // exception.
            uiState.update { PureUiState(isLoading = true, null) }
            postsRepository.fetchPostsList(
                null,
                null,
                if (feedOptions.isGlobal) true else null,
                !feedOptions.isGlobal,
                null,
                when (feedOptions.postFilter.value) {
                    PostTypeFilter.All -> listOf(ActivityType.TEXT, ActivityType.ANIME_LIST, ActivityType.MANGA_LIST)
                    PostTypeFilter.Status -> listOf(ActivityType.TEXT)
                    PostTypeFilter.List -> when (feedOptions.listFilter.value) {
                        MediaTypeFilter.All -> listOf(ActivityType.ANIME_LIST, ActivityType.MANGA_LIST)
                        MediaTypeFilter.Anime -> listOf(ActivityType.ANIME_LIST)
                        MediaTypeFilter.Manga -> listOf(ActivityType.MANGA_LIST)
                    }
                    else -> null
                },
                it
            )
        },
        { response, pagePosts ->
            uiState.update { PureUiState(false, response.exception) }
            // Replaces pageResults with the list the pager hands over.
            pageResults.emit(pagePosts)
        }
    )


    /**
     * In seconds, the same unit as createdAt in the comparison above.
     */
    var startTime: Long = currentTimeSeconds()
        set(value) {
            field = value
        }




    override fun currentUserId() = accountState

    override fun deletePost(id: Int) {
        // Requires the repository to be a PostsRepositoryImpl, otherwise the launched coroutine
        // fails on the cast.
        viewModelScope.launch { (postsRepository as PostsRepositoryImpl).deletePost(id) }
    }

    override fun setSubscribed(id: Int, subscribed: Boolean) {
        viewModelScope.launch { (postsRepository as PostsRepositoryImpl).togglePostSubscription(id, subscribed) }
    }

    override fun toggleLike(id: Int) {
        viewModelScope.launch { postCache.likePost(loveRepository, id) }
    }


}
