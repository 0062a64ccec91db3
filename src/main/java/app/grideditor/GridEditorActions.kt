/*
 * Builds a popup menu of grid sizes for the grid editor and applies the chosen size to its view
 * model.
 */
package app.grideditor

import android.view.Menu
import moe.galraria.aluminium.featuresexp.grideditor.GridEditorActivity

/**
 * Fills the grid editor's grid size popup: one item per square size from 3x3 to 5x5, the largest
 * the editor's 25 tiles hold. Picking one resizes the grid. kind names the popup; the editor opens
 * only this one.
 */
class GridEditorActions(val activity: GridEditorActivity, val kind: Int) : (Menu) -> Unit {
    override fun invoke(menu: Menu) {
        for (size in 3..5) {
            // The labels read 3x3, 4x4 and 5x5, and each listener captures its own size.
            menu.add("${size}x$size").setOnMenuItemClickListener {
                activity.viewModel.updateGridSize(size to size)
                // Returning true marks the click as handled.
                true
            }
        }
    }
}
