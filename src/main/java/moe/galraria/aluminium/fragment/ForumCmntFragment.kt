package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment
import moe.galraria.aluminium.type.ModRole

/**
 * Response object for a forum comment.
 */
data class ForumCmntFragment(
    val id: Int,
    val comment: String?,
    val user: User?,
    val likeCount: Int,
    val isLiked: Boolean?,
    val isLocked: Boolean?,
    val createdAt: Int,
    val childComments: Any?
) : Fragment.Data {
    /**
     * Holds two nullable image strings for a user's avatar, and either one may be missing on its
     * own.
     */
    data class Avatar(
        val large: String?,
        val medium: String?
    )

    /**
     * Author of a comment: id, name and __typename are required, while moderatorRoles may be null
     * or hold null entries.
     */
    data class User(
        val id: Int,
        val avatar: Avatar?,
        val name: String,
        val moderatorRoles: List<ModRole?>?,
        val donatorTier: Int?,
        val donatorBadge: String?,
        val `__typename`: String
    )
}
