/*
 * Holds a forum user's id, name, avatar, moderator roles and donator fields. It is built from a
 * query fragment and can be stored with Java serialization.
 */
package moe.galraria.aluminium.core.data.api

import moe.galraria.aluminium.fragment.UserViewBasicFragment
import moe.galraria.aluminium.type.ModRole
import java.io.Serializable

data class ForumUser(
    val id: Int,
    override val name: String,
    override val avatar: UserAvatar,
    val moderatorRoles: Set<ModRole>,
    val donatorTier: Int,
    val donatorBadge: String?
) : UserAtom, Serializable {

    override fun toString(): String =
        "ForumUser(id=$id, name=$name, avatar=$avatar, moderatorRoles=$moderatorRoles, donatorTier=$donatorTier, donatorBadge=$donatorBadge)"

    companion object {
        /**
         * Null fragment fields get fallbacks: a missing avatar gives both sizes null, and null
         * role entries are dropped. A null role list gives an empty set, and a null tier becomes
         * 0.
         */
        fun fromFragment(fragment: UserViewBasicFragment) = ForumUser(
            id = fragment.id,
            name = fragment.name,
            avatar = UserAvatar(
                large = fragment.avatar?.large,
                medium = fragment.avatar?.medium
            ),
            moderatorRoles = fragment.moderatorRoles?.filterNotNull()?.toSet() ?: emptySet(),
            donatorTier = fragment.donatorTier ?: 0,
            donatorBadge = fragment.donatorBadge
        )
    }
}
