/*
 * A serializable summary of a studio, built from a StudioView fragment by the companion factory.
 */
package moe.galraria.aluminium.api.studio

import moe.galraria.aluminium.fragment.StudioView
import java.io.Serializable

data class Studio(
    val id: Int,
    val name: String,
    val isFavorite: Boolean,
    val favorites: Int,
    val isAnimationStudio: Boolean
) : Serializable {
    companion object {
        /**
         * Copies each field across as is, except that a null favourites count becomes 0.
         */
        fun fromStudioView(it: StudioView): Studio = Studio(
            id = it.id,
            name = it.name,
            isFavorite = it.isFavourite,
            favorites = it.favourites ?: 0,
            isAnimationStudio = it.isAnimationStudio
        )
    }
}
