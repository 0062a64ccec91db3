package moe.galraria.aluminium.core.data.api.media

import moe.galraria.aluminium.api.studio.Studio

/**
 * Pairs a Studio with its place in a user's favourites.
 */
class StudioConnection {
    data class User(
        val node: Studio,
        val favoriteOrder: Int
    )
}
