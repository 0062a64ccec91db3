/*
 * Names the kinds of favourites, with companion fields giving extra names for the same constants.
 */
package moe.galraria.aluminium.api.heart

/**
 * What a favourite is: one of the five kinds the viewer can favourite.
 */
enum class FavoriteType {
    ANIME,
    MANGA,
    CHARACTER,
    STAFF,
    STUDIO;

    companion object {
        @JvmField
        val Anime = ANIME

        @JvmField
        val Manga = MANGA

        @JvmField
        val Characters = CHARACTER

        @JvmField
        val CHARACTERS = CHARACTER

        @JvmField
        val Staff = STAFF

        @JvmField
        val Studios = STUDIO

        @JvmField
        val STUDIOS = STUDIO
    }
}
