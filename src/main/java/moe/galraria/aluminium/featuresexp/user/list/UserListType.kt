/*
 * Names the item whose likers a user list shows: a post, thread, post reply or thread comment,
 * each keyed by an integer id.
 */
package moe.galraria.aluminium.featuresexp.user.list

import kotlinx.serialization.Serializable

sealed interface UserListType : java.io.Serializable {
    @Serializable
    data class Post(val id: Int) : UserListType

    @Serializable
    data class Thread(val id: Int) : UserListType

    @Serializable
    data class PostReply(val id: Int) : UserListType

    @Serializable
    data class ThreadComment(val id: Int) : UserListType
}
