/*
 * Writes a user's fetched favourite connections into a LocalStorage.Favourites value and can be
 * passed wherever a Favourites-to-Favourites function is expected. The five connection lists are
 * held from construction. One chained call writes each list under its own FavoriteType.
 */
package user.favourites

import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.core.data.api.media.CharacterConnection
import moe.galraria.aluminium.core.data.api.media.MediaConnection
import moe.galraria.aluminium.core.data.api.media.StaffConnection
import moe.galraria.aluminium.core.data.api.media.StudioConnection
import moe.galraria.aluminium.core.data.store.LocalStorage

/**
 * Turns each connection into an (id, favoriteOrder) pair, one group per favourite type, reading
 * the id from each connection's node.
 */
class FavouritesWriter(
        private val animeConnections: List<MediaConnection.User>,
        private val mangaConnections: List<MediaConnection.User>,
        private val characterConnections: List<CharacterConnection.User>,
        private val staffConnections: List<StaffConnection.User>,
        private val studioConnections: List<StudioConnection.User>
) : Function1<LocalStorage.Favourites, LocalStorage.Favourites>{
    /**
     * Runs withFavourites once per type in the fixed order Anime, Manga, Characters, Staff,
     * Studios. Each call works on the result of the one before, and the last result is returned.
     */
    override fun invoke(favourites: LocalStorage.Favourites) : LocalStorage.Favourites {
        // Each list is turned into an array of pairs and spread as varargs. An empty list passes
        // zero pairs for its type, while three manga connections pass three pairs.
        return favourites
                .withFavourites(
                        FavoriteType.Anime,
                        *animeConnections.map { it.node.id to it.favoriteOrder }.toTypedArray()
                )
                .withFavourites(
                        FavoriteType.Manga,
                        *mangaConnections.map { it.node.id to it.favoriteOrder }.toTypedArray()
                )
                .withFavourites(
                        FavoriteType.Characters,
                        *characterConnections.map { it.node.id to it.favoriteOrder }.toTypedArray()
                )
                .withFavourites(
                        FavoriteType.Staff,
                        *staffConnections.map { it.node.id to it.favoriteOrder }.toTypedArray()
                )
                .withFavourites(
                        FavoriteType.Studios,
                        *studioConnections.map { it.node.id to it.favoriteOrder }.toTypedArray()
                )
    }
}
