/*
 * Holds one message activity as Apollo fragment data: ids, like and reply counters, flags and
 * text. Messenger and Reply each pair a __typename with a nested fragment (UserViewBasicFragment
 * or PostReplyFragment) that carries the shared fields.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment
import moe.galraria.aluminium.type.ActivityType

data class MessagePostFragment(
        val id: Int,
        val type: ActivityType?,
        val createdAt: Int,
        val isLiked: Boolean?,
        val isLocked: Boolean?,
        val isSubscribed: Boolean?,
        val likeCount: Int,
        val replyCount: Int,
        val replies: List<Reply?>?,
        val messenger: Messenger?,
        val isPrivate: Boolean?,
        val message: String?,
        val recipientId: Int?
) : Fragment.Data {

    data class Messenger(
            val typename: String,
            val id: Int,
            val userViewBasicFragment: UserViewBasicFragment

    )

    data class Reply(
            val typename: String,
            val postReplyFragment: PostReplyFragment

    )


}
