/*
 * Gives one user's favourites as five separately paged lists: anime, manga, characters, staff and
 * studios. Each list is built by passing this ViewModel and a page lambda to VMPagedData. The
 * lambda asks UserRepository for that page of the matching favourites for userId.
 */
package moe.galraria.aluminium.featuresexp.user.favorites

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import moe.galraria.aluminium.FavoriteCharactersQuery
import moe.galraria.aluminium.FavoriteStaffQuery
import moe.galraria.aluminium.FavoriteStudiosQuery
import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.core.data.api.media.MediaConnection
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ext.requireValue
import moe.galraria.aluminium.featuresexp.userlist.paging.VMPagedData
import moe.galraria.aluminium.service.repository.UserRepository

class UserFavoritesViewModel(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Declared before the paged fields, so it is already set when any page lambda below runs.
     */
    val userId = savedStateHandle.requireValue<Int>("UserID")

    val types = savedStateHandle.requireValue<Set<FavoriteType>>("types")

    /**
     * Anime and manga pages share the MediaConnection.User item type. Only the repository call
     * differs.
     */
    val pagedAnime = VMPagedData.pagedData<MediaConnection.User>(this) { page ->
        userRepository.getFavouriteAnime(userId, page)
    }

    val pagedManga = VMPagedData.pagedData<MediaConnection.User>(this) { page ->
        userRepository.getFavouriteManga(userId, page)
    }

    /**
     * Characters, staff and studios use the Edge type generated for their own favourites query.
     */
    val pagedCharacters = VMPagedData.pagedData<FavoriteCharactersQuery.Edge>(this) { page ->
        userRepository.getFavouriteCharacters(userId, page)
    }

    val pagedStaff = VMPagedData.pagedData<FavoriteStaffQuery.Edge>(this) { page ->
        userRepository.getFavouriteStaff(userId, page)
    }

    val pagedStudios = VMPagedData.pagedData<FavoriteStudiosQuery.Edge>(this) { page ->
        userRepository.getFavouriteStudios(userId, page)
    }
}
