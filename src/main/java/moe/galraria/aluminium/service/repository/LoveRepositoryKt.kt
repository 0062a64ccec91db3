/*
 * Likes a post or a post reply in the PostLruCache optimistically: the cached post is flipped
 * first, the server toggle is awaited, and then the post is set to the server's LikeResult or
 * flipped back. Both functions key the cache by post id, and each step is skipped when that post
 * is not cached.
 */
@file:JvmName("LoveRepositoryKt")

package moe.galraria.aluminium.service.repository

import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.LikeResult
import moe.galraria.aluminium.data.memory.PostLruCache
import moe.galraria.aluminium.type.LikeableType

suspend fun PostLruCache.likePost(
    repository: LoveRepository,
    postId: Int
): Response<LikeResult> {
    // Flip the cached like state right away, before the request returns
    this[postId]?.let { this[postId] = it.map { post -> post.toggleLike() } }
    // Loading counts as a failure here, so any result other than Success reverts the flip.
    return when (val res = repository.mutationToggleLike(postId, LikeableType.ACTIVITY)) {
        is Response.Success -> {
            val value = res.data
            // This replaces the optimistic flip with the server's LikeResult, so the cache ends on
            // the server's state.
            this[postId]?.let { this[postId] = it.map { post -> post.withLike(value) } }
            res
        }
        is Response.Failure, is Response.Loading -> {
            // Undo the optimistic change
            this[postId]?.let { this[postId] = it.map { post -> post.toggleLike() } }
            res
        }
    }
}

suspend fun PostLruCache.likePostReply(
    repository: LoveRepository,
    postId: Int,
    replyId: Int
): Response<LikeResult> {
    // Flip the cached like state of the reply right away, before the request returns
    this[postId]?.let { this[postId] = it.map { post -> post.toggleReplyLike(replyId) } }
    // The server gets the reply's id, but the cache entry changed before and after the call is
    // still the parent post's.
    return when (val res = repository.mutationToggleLike(replyId, LikeableType.ACTIVITY_REPLY)) {
        is Response.Success -> {
            val value = res.data
            this[postId]?.let { this[postId] = it.map { post -> post.withReplyLike(replyId, value) } }
            res
        }
        is Response.Failure, is Response.Loading -> {
            // Undo the optimistic change
            this[postId]?.let { this[postId] = it.map { post -> post.toggleReplyLike(replyId) } }
            res
        }
    }
}
