package moe.galraria.aluminium.service.repository

import arrow.core.NonEmptyList
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.post.Post
import moe.galraria.aluminium.core.data.api.post.PostMessage
import moe.galraria.aluminium.core.data.api.post.PostReply
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.type.ActivityType

/**
 * Posts (activities) and their replies. Each result also updates the post cache.
 */
interface PostsRepository {
    /** Saves a new reply to post activityId, or edits reply replyId. */
    suspend fun savePostReply(
        replyId: Int? = null,
        activityId: Int? = null,
        text: String,
    ): Response<PostReply>

    suspend fun togglePostSubscription(postId: Int, subscribe: Boolean): Response<Boolean>

    /** Sends a new message to recipientId, or edits message postId. */
    suspend fun saveMessage(
        postId: Int? = null,
        content: String,
        recipientId: Int? = null,
        isPrivate: Boolean? = null,
    ): Response<PostMessage>

    /** Posts a new status, or edits status postId. */
    suspend fun saveStatus(postId: Int? = null, content: String): Response<Post.Status>

    suspend fun deletePostReply(postId: Int, replyId: Int): Response<Unit>

    suspend fun deletePost(postId: Int): Response<Unit>

    suspend fun getPostDetails(postId: Int): Response<Post>

    /**
     * One page of posts, newest first. notificationId limits the page to those post ids, type to
     * those activity types. Unlike notificationId, type is a plain List, so an empty list can be
     * passed.
     */
    suspend fun fetchPostsList(
        userId: Int? = null,
        mediaId: Int? = null,
        hasRepliesOrText: Boolean? = null,
        isFollowing: Boolean? = null,
        notificationId: NonEmptyList<Int>? = null,
        type: List<ActivityType>? = null,
        page: Int? = null
    ): Response<Page<Post>>

    suspend fun loadPosts(
        post: Int? = null,
        reply: Int? = null,
        text: String
    ) = (this as PostsRepositoryImpl).savePostReply(replyId = reply, activityId = post, text = text)

    suspend fun searchPosts(
        recipient: Int? = null,
        message: String,
        replyId: Int? = null,
        isPrivate: Boolean? = null
    ) = (this as PostsRepositoryImpl).saveMessage(
        postId = replyId,
        content = message,
        recipientId = recipient,
        isPrivate = isPrivate
    )
}
