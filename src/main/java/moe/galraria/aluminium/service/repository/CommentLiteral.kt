/*
 * Serializable tree node pairing a comment id with the users who liked it; child comments nest
 * recursively, and null ends a branch.
 */
package moe.galraria.aluminium.service.repository

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("moe.galraria.aluminium.service.repository.UserRepositoryImpl.getThreadCommentLikes.<anonymous>.<anonymous>.CommentLiteral")
data class CommentLiteral(
    val id: Int,
    val likes: List<UserLiteral>,
    val childComments: List<CommentLiteral>?
)
