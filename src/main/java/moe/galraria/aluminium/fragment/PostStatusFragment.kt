/*
 * Holds the data for a status post as a Fragment.Data, with its replies and author as nested types
 * that wrap PostReplyFragment and UserViewBasicFragment.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment
import moe.galraria.aluminium.type.ActivityType

data class PostStatusFragment(
    val id: Int,
    val type: ActivityType?,
    val createdAt: Int,
    val isLiked: Boolean?,
    val isLocked: Boolean?,
    val isSubscribed: Boolean?,
    val likeCount: Int,
    val replyCount: Int,
    val replies: List<Reply?>?,
    val user: User?,
    val isPinned: Boolean?,
    val text: String?
) : Fragment.Data {
    /**
     * Each reply holds its type name and the full PostReplyFragment data, and entries in the list
     * may themselves be null.
     */
    data class Reply(
        val typename: String,
        val postReplyFragment: PostReplyFragment
    )

    data class User(
        val typename: String,
        val id: Int,
        val userViewBasicFragment: UserViewBasicFragment
    )
}
