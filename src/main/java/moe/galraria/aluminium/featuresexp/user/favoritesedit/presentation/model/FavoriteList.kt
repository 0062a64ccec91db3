/*
 * Holds a favourites list of one of four kinds (media, characters, staff or studios) in a sealed
 * type, so callers can branch exhaustively with when.
 */
package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.model

import moe.galraria.aluminium.core.data.api.media.MediaView

sealed interface FavoriteList {
    /**
     * Each case derives this from its own items, so an empty list of any kind reads true.
     */
    val isEmpty: Boolean

    data class Media(
        val items: List<MediaView>
    ) : FavoriteList {
        override val isEmpty get() = items.isEmpty()
    }

    data class Character(
        val items: List<moe.galraria.aluminium.api.character.Character>
    ) : FavoriteList {
        override val isEmpty get() = items.isEmpty()
    }

    data class Staff(
        val items: List<moe.galraria.aluminium.api.staff.Staff>
    ) : FavoriteList {
        override val isEmpty: Boolean get() = items.isEmpty()
    }


    data class Studio(
        val items: List<moe.galraria.aluminium.api.studio.Studio>
    ) : FavoriteList {
        override val isEmpty get() = items.isEmpty()
    }

}
