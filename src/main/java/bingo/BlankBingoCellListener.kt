/*
 * Dispatches one Function2 callback on kind. It either records the selected grid cell and opens
 * the media sheet, or composes a label through a private helper that runs a composable lambda in
 * its (Composer, Int) function form.
 */
package bingo

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import moe.galraria.aluminium.featuresexp.grideditor.GridEditorActivity
import moe.galraria.aluminium.featuresexp.grideditor.move.SelectMediaSheet

/**
 * One two-argument callback, chosen by kind. Kind 0 is the click on an empty cell of the grid
 * editor: captured is the GridEditorActivity, and the cell at index becomes the target of the
 * media picked in the sheet it opens. Any other kind is the title of a labelled row, composed with
 * the composer and changed flags it is called with: captured holds the labels, and index picks
 * the one shown.
 */
class BlankBingoCellListener(val index: Int, val kind: Int, val captured: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = captured as GridEditorActivity
                // The index is set before the sheet is shown, so the view model already holds it
                // when the sheet opens.
                activity.viewModel.lastSelectedTile = index
                SelectMediaSheet().show(activity.supportFragmentManager, null)
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                @Suppress("UNCHECKED_CAST")
                val labels = captured as Array<String>
                // Low bits equal to 2 mean the caller reports no change in inputs. If the composer
                // can also skip, the previous content is kept; otherwise labels[index] is composed
                // again.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // labels[index] throws if index lies outside the array.
                    invokeComposable(composer, 0) { Text(labels[index]) }
                }
            }
        }
        return Unit
    }
}

// Runs composable content with the caller's composer, as a compiled composable lambda is invoked
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
