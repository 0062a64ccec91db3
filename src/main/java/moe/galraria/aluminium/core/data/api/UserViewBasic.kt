/*
 * Holds a serializable summary of a user and builds it from a UserViewBasicFragment, keeping only
 * the avatar's large value.
 */
package moe.galraria.aluminium.core.data.api

import kotlinx.serialization.Serializable
import moe.galraria.aluminium.fragment.UserViewBasicFragment

@Serializable
data class UserViewBasic(
    val id: Int,
    val name: String,
    val avatar: String?,
    val isFollower: Boolean,
    val isFollowing: Boolean,
    val isBlocked: Boolean
) {
    companion object {
        /**
         * Each null relationship flag becomes false, and a null avatar or a null large value
         * leaves avatar null.
         */
        fun fromFragment(fragment: UserViewBasicFragment): UserViewBasic {
            return UserViewBasic(
                id = fragment.id,
                name = fragment.name,
                avatar = fragment.avatar?.large,
                isFollower = fragment.isFollower ?: false,
                isFollowing = fragment.isFollowing ?: false,
                isBlocked = fragment.isBlocked ?: false
            )
        }
    }
}
