/*
 * Maps a media type onto one of the two media favourite kinds; CHARACTER, STAFF and STUDIO are
 * never produced here.
 */
package moe.galraria.aluminium.api.ext

import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.type.MediaType

/**
 * The favourite kind of a media type; any type other than MANGA counts as ANIME.
 */
fun MediaType.toFavoriteType(): FavoriteType = when (this) {
    MediaType.MANGA -> FavoriteType.MANGA
    else -> FavoriteType.ANIME
}
