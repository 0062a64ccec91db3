package user.favourites

import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.core.data.api.media.CharacterConnection
import moe.galraria.aluminium.core.data.api.media.MediaConnection
import moe.galraria.aluminium.core.data.api.media.StaffConnection
import moe.galraria.aluminium.core.data.api.media.StudioConnection
import moe.galraria.aluminium.core.data.store.LocalStorage

/**
 * Turns each connection into an (id, favoriteOrder) pair, one group per favourite type. Characters
 * read their id from character, the others from node.
 */
class FavouritesWriter(
        private val animeConnections: ArrayList<MediaConnection.User>,
        private val mangaConnections: ArrayList<MediaConnection.User>,
        private val characterConnections: ArrayList<CharacterConnection.User>,
        private val staffConnections: ArrayList<StaffConnection.User>,
        private val studioConnections: ArrayList<StudioConnection.User>
) : Function1<LocalStorage.Favourites, LocalStorage.Favourites>{
    override fun invoke(favourites: LocalStorage.Favourites) : LocalStorage.Favourites {
        // Each call works on the value the previous one returned, so all five types end up in the
        // one result. An empty list spreads zero pairs for its type.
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
                        *characterConnections.map { it.character.id to it.favoriteOrder }.toTypedArray()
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
