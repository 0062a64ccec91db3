/*
 * Sends post queries and mutations through the web service, turns the returned GraphQL fragments
 * into Post and PostReply models, and keeps the post LRU cache in step with what the server
 * confirmed. Each method builds a request in executeMutation or executeQuery, maps the data inside
 * wrap (failing when a required field is null), then edits the cache in also, normally only on
 * Response.Success. Fresh posts are stored with a five-minute expiry, while changes to posts
 * already cached go through entry.map. Toggling a subscription is the one call that writes the
 * cache before the request and restores the old value on Response.Failure. The companion's toPost
 * picks which of the three fragments becomes the Post, and the subscription, details and list
 * paths all use it.
 */
package moe.galraria.aluminium.service.repository

import arrow.core.NonEmptyList
import com.apollographql.apollo.api.Optional
import kotlin.time.Duration.Companion.minutes
import moe.galraria.aluminium.DeletePostMutation
import moe.galraria.aluminium.DeletePostReplyMutation
import moe.galraria.aluminium.GetPostDetailsQuery
import moe.galraria.aluminium.GetPostsQuery
import moe.galraria.aluminium.SaveMessagePostMutation
import moe.galraria.aluminium.SavePostReplyMutation
import moe.galraria.aluminium.SaveStatusMutation
import moe.galraria.aluminium.TogglePostSubscriptionMutation
import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.ForumUser
import moe.galraria.aluminium.core.data.api.post.Post
import moe.galraria.aluminium.core.data.api.post.PostMessage
import moe.galraria.aluminium.core.data.api.post.PostReply
import moe.galraria.aluminium.core.data.networking.WebService
import moe.galraria.aluminium.core.data.networking.error.IncompleteDataException
import moe.galraria.aluminium.core.data.networking.error.NotDeletedException
import moe.galraria.aluminium.core.data.networking.error.throwIncompleteDataError
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.data.memory.expiresIn
import moe.galraria.aluminium.data.memory.PostLruCache
import moe.galraria.aluminium.fragment.MessagePostFragment
import moe.galraria.aluminium.fragment.PostListFragment
import moe.galraria.aluminium.fragment.PostStatusFragment
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.type.MediaType

/**
 * All cache reads and writes are keyed by post id, so a reply must carry its postId to reach the
 * cache.
 */
class PostsRepositoryImpl(
    private val webService: WebService,
    private val postCache: PostLruCache,
) : PostsRepository {
    /**
     * A null replyId or activityId leaves that argument out of the mutation through
     * presentIfNotNull, while the text is always sent.
     */
    override suspend fun savePostReply(
        replyId: Int?,
        activityId: Int?,
        text: String,
    ): Response<PostReply> = webService.executeMutation {
        SavePostReplyMutation(
            id = Optional.presentIfNotNull(replyId),
            postId = Optional.presentIfNotNull(activityId),
            text = Optional.Present(text),
        )
    }.wrap {
        // A null saveActivityReply makes checkNotNull fail inside wrap, so no PostReply is built
        // from partial data.
        val postReply = it.saveActivityReply.let { data ->
            checkNotNull(data) { throwIncompleteDataError() }
            PostReply(data.postReplyFragment)
        }

        postReply
    }.also { response ->
        if (response is Response.Success) {
            val postReply = response.data

            // A reply without a postId, or whose post is not cached, leaves the cache untouched;
            // nothing is fetched to fill it.
            postReply.postId
                ?.let { postId ->
                    postCache[postId]?.let { entry ->
                        postCache[postId] = entry.map { post ->
                            val replies = when (post) {
                                is Post.Status -> post.replies
                                is Post.MediaList -> post.replies
                                is PostMessage -> post.replies
                            }

                            // Example: cached replies with ids 1 and 2 and a saved reply with id 2
                            // give 1 and 2 with reply 2 replaced in place; a saved reply with id 3
                            // gives 1, 2, 3. Edits and new replies share this path.
                            val updatedReplies =
                                if (replies.any { predicate -> predicate.id == postReply.id }) {
                                    replies
                                        .map { reply ->
                                            if (reply.id == postReply.id)
                                                postReply
                                            else
                                                reply
                                        }
                                } else {
                                    replies + postReply
                                }

                            // Both when expressions have no else branch, so a new Post subtype
                            // needs a case in each before this compiles.
                            val updated = when (post) {
                                is Post.MediaList -> post.copy(replies = updatedReplies)
                                is Post.Status -> post.copy(replies = updatedReplies)
                                is PostMessage -> post.copy(replies = updatedReplies)
                            }

                            updated
                        }
                    }
                }
        }
    }

    override suspend fun togglePostSubscription(
        postId: Int,
        subscribe: Boolean,
    ): Response<Boolean> {
        // Rollback value used when the post is not cached at call time: the opposite of the
        // requested state.
        var subscribeReturnValue = !subscribe

        // Update the cached post right away; the previous value is restored if the request fails
        postCache[postId]?.let { entry ->
            subscribeReturnValue = entry.data.isSubscribed
            // Example: cached isSubscribed false and subscribe true; the cache shows true at once
            // and subscribeReturnValue holds false for the rollback.
            postCache[postId] = entry.map {
                it.withSubscribed(subscribe)
            }
        }

        return webService.executeMutation {
            TogglePostSubscriptionMutation(
                postId,
                subscribe,
            )
        }.wrap {
            // The returned Boolean is the server's isSubscribed. On success the cache is not
            // written again, so it keeps the value set before the request.
            val activity = it.toggleActivitySubscription
            toPost(
                postStatusFragment = activity?.onTextActivity?.postStatusFragment,
                postListFragment = activity?.onListActivity?.postListFragment,
                messagePostFragment = activity?.onMessageActivity?.messagePostFragment,
            )
                .let { post -> checkNotNull(post) { throwIncompleteDataError() } }
                .isSubscribed
        }.also {
            // The rollback only touches an entry still in the cache when the response arrives.
            if (it is Response.Failure) {
                postCache[postId]?.let { entry ->
                    postCache[postId] = entry.map { post ->
                        post.withSubscribed(subscribeReturnValue)
                    }
                }
            }
        }
    }

    override suspend fun saveMessage(
        postId: Int?,
        content: String,
        recipientId: Int?,
        isPrivate: Boolean?,
    ) = webService.executeMutation {
        // A null postId leaves id absent; recipientId and private are sent only when non-null.
        SaveMessagePostMutation(
            id = Optional.presentIfNotNull(postId),
            message = Optional.Present(content),
            recipientId = Optional.presentIfNotNull(recipientId),
            `private` = Optional.presentIfNotNull(isPrivate),
        )
    }.wrap {
        val postMessage = it.saveMessageActivity
            ?.messagePostFragment
            ?.let(::PostMessage)
            .let { post -> checkNotNull(post) { throwIncompleteDataError() } }

        postMessage
    }.also { response ->
        if (response is Response.Success) {
            response.data.let {
                // The saved message replaces any cached entry under its id, with a five-minute
                // expiry.
                postCache[it.id] = it.expiresIn(5.minutes)
            }
        }
    }

    override suspend fun saveStatus(
        postId: Int?,
        content: String,
    ) = webService.executeMutation {
        // A null postId leaves id absent in the mutation; the text is always sent.
        SaveStatusMutation(
            id = Optional.presentIfNotNull(postId),
            text = Optional.Present(content),
        )
    }.wrap {
        val postStatus = it.saveTextActivity
            ?.postStatusFragment
            ?.let(Post::Status)
            .let { post -> checkNotNull(post) { throwIncompleteDataError() } }

        postStatus
    }.also { response ->
        if (response is Response.Success) {
            response.data.let {
                // The saved status replaces any cached entry under its id, with a five-minute
                // expiry.
                postCache[it.id] = it.expiresIn(5.minutes)
            }
        }
    }

    /**
     * Only replyId goes to the server; postId is used to find the cached post to trim.
     */
    override suspend fun deletePostReply(
        postId: Int,
        replyId: Int,
    ): Response<Unit> {
        return webService.executeMutation { DeletePostReplyMutation(replyId) }
            .wrap {
                // A missing result and deleted == false both end in NotDeletedException; only an
                // explicit true counts as deleted.
                it.deleteActivityReply
                    ?.deleted
                    .let { deleted ->
                        if (deleted == true) Unit
                        else throw NotDeletedException()
                    }
            }
            .also { response ->
                if (response is Response.Success) postCache[postId]
                    ?.let { entry ->
                        postCache[postId] = entry.map { post ->
                            when (post) {
                                is Post.MediaList -> post.copy(replies = post.replies.filterNot { it.id == replyId })
                                is Post.Status -> post.copy(replies = post.replies.filterNot { it.id == replyId })
                                is PostMessage -> post.copy(replies = post.replies.filterNot { it.id == replyId })
                            }
                        }
                    }
            }
    }

    override suspend fun deletePost(
        postId: Int,
    ): Response<Unit> {
        return webService.executeMutation { DeletePostMutation(postId) }
            .wrap {
                // As with replies, only deleted == true passes; null or false throws
                // NotDeletedException.
                it.deleteActivity
                    ?.deleted
                    .let { deleted ->
                        if (deleted == true) Unit
                        else throw NotDeletedException()
                    }
            }
            .also { response ->
                if (response is Response.Success) postCache[postId] = null
            }
    }

    override suspend fun getPostDetails(
        postId: Int,
    ): Response<Post> = webService.executeQuery { GetPostDetailsQuery(postId) }
        .wrap {
            // The Elvis covers two cases: a null activity, and an activity of a type toPost does
            // not recognise, since run then yields null.
            it.activity
                ?.run {
                    toPost(
                        postStatusFragment = onTextActivity?.postStatusFragment,
                        postListFragment = onListActivity?.postListFragment,
                        messagePostFragment = onMessageActivity?.messagePostFragment,
                    )
                }
                ?: throw IncompleteDataException("Activity", null)
        }
        .also { post ->
            if (post is Response.Success) {
                post.data.let {
                    postCache[it.id] = it.expiresIn(5.minutes)
                }
            }
        }

    /**
     * The posts query has no media filter, so mediaId narrows nothing.
     */
    override suspend fun fetchPostsList(
        userId: Int?,
        mediaId: Int?,
        hasRepliesOrText: Boolean?,
        isFollowing: Boolean?,
        notificationId: NonEmptyList<Int>?,
        type: List<ActivityType>?,
        page: Int?,
    ): Response<Page<Post>> = webService.executeQuery {
        // The type filter is always sent through type_in, and type and createdAt_lesser are always
        // absent. The notification ids go to id_in.
        GetPostsQuery(
            page = Optional.presentIfNotNull(page),
            userId = Optional.presentIfNotNull(userId),
            isFollowing = Optional.presentIfNotNull(isFollowing),
            hasRepliesOrTypeText = Optional.presentIfNotNull(hasRepliesOrText),
            id_in = Optional.presentIfNotNull(notificationId),
            type = Optional.Absent,
            type_in = Optional.presentIfNotNull(type),
            createdAt_lesser = Optional.Absent,
        )
    }.wrap {
        // A null page or activity list gives an empty page. Activities that toPost cannot map are
        // dropped, so the list can be shorter than the server's page while pageInfo still
        // describes the server's page.
        it.page
            ?.activities
            .orEmpty()
            .mapNotNull { activity ->
                toPost(
                    postStatusFragment = activity?.onTextActivity?.postStatusFragment,
                    postListFragment = activity?.onListActivity?.postListFragment,
                    messagePostFragment = activity?.onMessageActivity?.messagePostFragment,
                )
            }
            .let { posts ->
                Page.fromPageInfo(
                    pageInfo = it.page?.pageInfo?.pageInfo,
                    list = ArrayList(posts),
                )
            }
    }.also { response ->
        if (response is Response.Success) {
            // Every post on the page is cached, replacing earlier entries with the same id.
            response.data.forEach { post ->
                postCache[post.id] = post.expiresIn(5.minutes)
            }
        }
    }

    companion object {
        /**
         * Checks run in a fixed order: message first, then list fragments typed ANIME_LIST or
         * MANGA_LIST, then TEXT statuses. Anything else, such as a list fragment typed MEDIA_LIST
         * or all three fragments null, gives null.
         */
        fun toPost(
            postStatusFragment: PostStatusFragment?,
            postListFragment: PostListFragment?,
            messagePostFragment: MessagePostFragment?,
        ): Post? = if (messagePostFragment?.type == ActivityType.MESSAGE) {
            PostMessage(messagePostFragment)
        } else if (postListFragment?.type == ActivityType.ANIME_LIST || postListFragment?.type == ActivityType.MANGA_LIST) {
            // Missing flags default to false, and null replies become an empty list after null
            // entries are removed.
            Post.MediaList(
                id = postListFragment.id,
                type = postListFragment.type ?: ActivityType.MEDIA_LIST,
                createdAt = postListFragment.createdAt,
                isLiked = postListFragment.isLiked ?: false,
                isLocked = postListFragment.isLocked ?: false,
                isSubscribed = postListFragment.isSubscribed ?: false,
                likeCount = postListFragment.likeCount,
                replyCount = postListFragment.replyCount,
                replies = postListFragment.replies.orEmpty().filterNotNull().map { PostReply(it.postReplyFragment) },
                user = postListFragment.user?.let { user -> ForumUser.fromFragment(user.userViewBasicFragment) },
                isPinned = postListFragment.isPinned ?: false,
                status = postListFragment.status,
                progress = postListFragment.progress,
                mediaId = postListFragment.media?.id,
                mediaCover = postListFragment.media?.coverImage?.medium.let { url ->
                    CoverImage(
                        url,
                        postListFragment.media?.isAdult ?: false,
                    )
                },
                mediaTitle = postListFragment.media?.title?.userPreferred,
                mediaType = postListFragment.media?.type,
            )
        } else if (postStatusFragment?.type == ActivityType.TEXT) {
            Post.Status(postStatusFragment)
        } else {
            null
        }
    }
}
