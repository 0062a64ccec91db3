/*
 * A user with only an id, name and avatar, which can be stored with Java serialization.
 */
package moe.galraria.aluminium.core.data.api

import java.io.Serializable

data class User(
    val id: Int,
    override val name: String,
    override val avatar: UserAvatar
) : UserAtom, Serializable {
    override fun toString(): String {
        return "User(id=$id, name=$name, avatar=$avatar)"
    }
}
