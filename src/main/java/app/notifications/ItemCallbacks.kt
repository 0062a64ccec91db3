/*
 * A single-method interface, passable as a lambda, that receives the clicked avatar's user.
 */
package app.notifications

import moe.galraria.aluminium.core.data.api.User

/**
 * What a notification row does when one of its avatars is clicked.
 */
fun interface ItemCallbacks {
    fun profile(user: User)
}
