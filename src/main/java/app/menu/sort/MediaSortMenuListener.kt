/*
 * Maps a fixed index to a MediaSort and passes it to the StudioPageCallback when a menu item is
 * chosen. The item itself is ignored, and any index outside 0 to 4 sorts by English title.
 */
package app.menu.sort

import android.view.MenuItem
import moe.galraria.aluminium.features.studiodetails.StudioPageCallback
import moe.galraria.aluminium.type.MediaSort

class MediaSortMenuListener(private val activity: StudioPageCallback, private val index: Int) : (MenuItem) -> Unit {
    override fun invoke(item: MenuItem) {
        when (index) {
            0 -> activity(MediaSort.POPULARITY_DESC)
            1 -> activity(MediaSort.SCORE_DESC)
            2 -> activity(MediaSort.FAVOURITES_DESC)
            3 -> activity(MediaSort.START_DATE_DESC)
            4 -> activity(MediaSort.START_DATE)
            else -> activity(MediaSort.TITLE_ENGLISH)
        }
    }
}
