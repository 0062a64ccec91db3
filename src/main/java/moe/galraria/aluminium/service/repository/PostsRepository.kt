package moe.galraria.aluminium.service.repository

import arrow.core.NonEmptyList
import moe.galraria.aluminium.type.ActivityType

/**
 * Each method casts this to PostsRepositoryImpl, so other implementations throw
 * ClassCastException.
 */
interface PostsRepository {

    suspend fun loadPosts(
        post: Int? = null,
        reply: Int? = null,
        text: String?
    ) = (this as PostsRepositoryImpl).savePostReply(post, reply, text)

    suspend fun searchPosts(
        recipient: Int? = null,
        message: String?,
        replyId: Int? = null,
        isPrivate: Boolean? = null
    ) = (this as PostsRepositoryImpl).saveMessage(recipient, message, replyId, isPrivate)

    /**
     * Unlike notificationId, type is a plain List, so an empty list can be passed.
     */
    suspend fun fetchPostsList(
        userId: Int? = null,
        mediaId: Int? = null,
        hasRepliesOrText: Boolean? = null,
        isFollowing: Boolean? = null,
        notificationId: NonEmptyList<Int>? = null,
        type: List<ActivityType>? = null,
        page: Int? = null
    ) = (this as PostsRepositoryImpl).getPosts(userId, mediaId, hasRepliesOrText, isFollowing, notificationId, type, page)
}
