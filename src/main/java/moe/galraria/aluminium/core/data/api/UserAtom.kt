/*
 * Shared contract for user types that expose a display name and an avatar.
 */
package moe.galraria.aluminium.core.data.api

interface UserAtom {
    val avatar: UserAvatar

    val name: String
}
