/*
 * Serializable user record held in CommentLiteral likes lists; only id and name are required,
 * while the avatar, relationship flags, moderator roles and donator fields may be null.
 */
package moe.galraria.aluminium.service.repository

import kotlinx.serialization.SerialName
import moe.galraria.aluminium.type.ModRole

@kotlinx.serialization.Serializable
@SerialName("moe.galraria.aluminium.service.repository.UserRepositoryImpl.getThreadCommentLikes.<anonymous>.<anonymous>.UserLiteral")
data class UserLiteral(
    val id: Int,
    val name: String,
    val avatar: AvatarLiteral?,
    val isFollower: Boolean?,
    val isFollowing: Boolean?,
    val isBlocked: Boolean?,
    val moderatorRoles: List<ModRole?>?,
    val donatorTier: Int?,
    val donatorBadge: String?,
)
