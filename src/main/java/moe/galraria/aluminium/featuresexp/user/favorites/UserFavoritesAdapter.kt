/*
 * Builds the tab list from a set of favorite types. Each type in the set adds a titled factory
 * that creates a FavoriteListFragment for that type. buildMap keeps insertion order, so pageMap
 * lists the pages as Anime, Manga, Characters, Staff, Studios, skipping absent types.
 */
package moe.galraria.aluminium.featuresexp.user.favorites

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.featuresexp.userprofile.SimpleStatePagerAdapter

class UserFavoritesAdapter(
    types: Set<FavoriteType>,
    fragmentManager: FragmentManager
) : SimpleStatePagerAdapter(fragmentManager) {

    /**
     * Only factories are stored, so a fragment is created when one is requested. An empty set
     * gives an empty map.
     */
    private val pageFactories: Map<CharSequence, () -> Fragment> = buildMap {
        if (types.contains(FavoriteType.Anime)) {
            put("Anime", { FavoriteListFragment.newInstance(FavoriteType.Anime) })
        }
        if (types.contains(FavoriteType.Manga)) {
            put("Manga", { FavoriteListFragment.newInstance(FavoriteType.Manga) })
        }
        if (types.contains(FavoriteType.Characters)) {
            put("Characters", { FavoriteListFragment.newInstance(FavoriteType.Characters) })
        }
        if (types.contains(FavoriteType.Staff)) {
            put("Staff", { FavoriteListFragment.newInstance(FavoriteType.Staff) })
        }
        if (types.contains(FavoriteType.Studios)) {
            put("Studios", { FavoriteListFragment.newInstance(FavoriteType.Studios) })
        }
    }

    override val pageMap: Map<CharSequence, () -> Fragment>
        get() = pageFactories
}
