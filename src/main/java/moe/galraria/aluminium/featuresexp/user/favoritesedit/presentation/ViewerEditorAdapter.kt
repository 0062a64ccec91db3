/*
 * Offers five titled pager pages, each built lazily by a factory that receives this adapter and a
 * page index from 0 to 4.
 */
package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.favorites.viewer.EditableFavoritesFactory
import moe.galraria.aluminium.featuresexp.userprofile.SimpleStatePagerAdapter

class ViewerEditorAdapter(
    val userId: Int,
    manager: FragmentManager
) : SimpleStatePagerAdapter(manager) {

    /**
     * buildMap keeps insertion order, so the titles iterate from Anime through Studios, matching
     * indices 0 to 4.
     */
    override val pageMap: Map<CharSequence, () -> Fragment> = buildMap {
        put("Anime", EditableFavoritesFactory(this@ViewerEditorAdapter, 0))
        put("Manga", EditableFavoritesFactory(this@ViewerEditorAdapter, 1))
        put("Characters", EditableFavoritesFactory(this@ViewerEditorAdapter, 2))
        put("Staff", EditableFavoritesFactory(this@ViewerEditorAdapter, 3))
        put("Studios", EditableFavoritesFactory(this@ViewerEditorAdapter, 4))
    }


}
