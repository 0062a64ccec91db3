package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.model

import java.util.ArrayList

/**
 * One variant per favorites category. isEmpty is true when that variant's item list has no
 * entries.
 */
sealed interface FavoriteList {
    val isEmpty: Boolean

    data class Media(
        val items: ArrayList<MediaScreenItem>
    ) : FavoriteList {
        override val isEmpty get() = items.isEmpty()
    }

    data class Character(
        val items: ArrayList<PersonScreenItem>
    ) : FavoriteList {
        override val isEmpty get() = items.isEmpty()
    }

    data class Staff(
        val items: ArrayList<PersonScreenItem>
    ) : FavoriteList {
        override val isEmpty: Boolean get() = items.isEmpty()
    }


    data class Studio(
        val items: ArrayList<StudioScreenItem>
    ) : FavoriteList {
        override val isEmpty get() = items.isEmpty()
    }

}
