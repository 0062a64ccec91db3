/*
 * Sends clicks in a UserOverviewFragment to other screens, with the mode fixed at construction
 * choosing the target: the manga or anime list, a social page, or favourites. The list and
 * favourites branches read the user id from the fragment's view model and do nothing when it is
 * null. The social branches need no id and pass an index to openSocial.
 */
package ui.user

import android.view.View
import moe.galraria.aluminium.Features
import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.featuresexp.user.favorites.UserFavoritesActivity
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ViewerFavoritesActivity
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserOverviewFragment
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.v1.core.ui.Nav

class UserOverviewClickListener(private val fragment: UserOverviewFragment, private val mode: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (mode){
            // The id is converted with toInt before the list intent is built; the else branch does
            // the same for anime.
            0 -> fragment.viewModel.userId
                    ?.let { Nav.buildMediaListIntent(it.toInt(), MediaType.MANGA).startFromFragment(fragment) }

            // Modes 1 and 2 both open index 0, and modes 3 to 5 map to indices 1 to 3.
            1 -> fragment.openSocial(0)
            2 -> fragment.openSocial(0)
            3 -> fragment.openSocial(1)
            4 -> fragment.openSocial(2)
            5 -> fragment.openSocial(3)

            6 -> fragment.viewModel.userId
                    ?.let { userId ->
                        if (Features.favoritesEditEnabled && fragment.viewModel.isSelf)
                            // The favourites editor opens only for the user's own profile, and
                            // only while favoritesEditEnabled is on; in every other case
                            // UserFavoritesActivity is started.
                            IntentBlueprint<ViewerFavoritesActivity>(
                                    ViewerFavoritesActivity::class.java,
                                    "UserID" to userId
                            ).startFromFragment(fragment) else {

                            // Only categories that have entries are added, so a user with anime
                            // and staff favourites passes {Anime, Staff}.
                            val favourites = mutableSetOf<FavoriteType>()
                            // If the loaded data is missing or holds no user or no favourites, no
                            // activity is started.
                            fragment.viewModel.uiState.value.data?.asUser()?.favorites?.let {
                                if (it.anime.isNotEmpty()) favourites += FavoriteType.Anime
                                if (it.manga.isNotEmpty()) favourites += FavoriteType.Manga
                                if (it.characters.isNotEmpty()) favourites += FavoriteType.Characters
                                if (it.staff.isNotEmpty()) favourites += FavoriteType.Staff
                                if (it.studios.isNotEmpty()) favourites += FavoriteType.Studios

                                // The collected set is copied into a HashSet so that the "types"
                                // extra gets that concrete type.
                                IntentBlueprint<UserFavoritesActivity>(
                                        UserFavoritesActivity::class.java,
                                        "UserID" to userId,
                                        "types" to HashSet(favourites)
                                ).startFromFragment(fragment)
                            }
                        }
                    }

            else -> fragment.viewModel.userId
                    ?.let { Nav.buildMediaListIntent(it.toInt(), MediaType.ANIME).startFromFragment(fragment) }
        }
    }
}
