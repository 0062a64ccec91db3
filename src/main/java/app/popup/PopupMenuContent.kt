/*
 * Builds the grid editor's cell popup menu, whose one action rewrites the view model's tile list.
 */
package app.popup

import android.view.Menu
import arrow.core.None
import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.featuresexp.grideditor.GridEditorActivity

/**
 * Fills the popup of a filled grid editor cell. Its one item takes media off the grid, leaving its
 * cell empty. kind names the popup; the editor opens only this one.
 */
class PopupMenuContent(val activity: GridEditorActivity, val media: MediaView, val kind: Int) : (Menu) -> Unit {
    override fun invoke(menu: Menu) {
        menu.add("Remove").setOnMenuItemClickListener {
            // Every tile holding media equal to this one becomes None, so media placed twice
            // empties both cells. The list keeps its length and order, and update applies the
            // change atomically.
            activity.viewModel.mutableTiles.update { tiles ->
                tiles.map { tile -> if (tile.getOrNull() == media) None else tile }
            }
            true
        }
    }
}
