package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation

import androidx.fragment.app.FragmentManager
import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment.EditableFavoritesFragment
import moe.galraria.aluminium.featuresexp.userprofile.SimpleStatePagerAdapter

/**
 * Page order must follow FavoriteType's declaration order, because the activity uses
 * favoriteType.ordinal as the pager index when it jumps to a page with changes.
 */
class ViewerEditorAdapter(
    val userId: Int,
    manager: FragmentManager
) : SimpleStatePagerAdapter(manager) {

    override val pageMap = buildMap {
        put("Anime", { EditableFavoritesFragment.newInstance(userId, FavoriteType.ANIME) })
        put("Manga", { EditableFavoritesFragment.newInstance(userId, FavoriteType.MANGA) })
        put("Characters", { EditableFavoritesFragment.newInstance(userId, FavoriteType.CHARACTER) })
        put("Staff", { EditableFavoritesFragment.newInstance(userId, FavoriteType.STAFF) })
        put("Studios", { EditableFavoritesFragment.newInstance(userId, FavoriteType.STUDIO) })
    }


}
