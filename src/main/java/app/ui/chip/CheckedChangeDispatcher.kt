package app.ui.chip

import android.view.KeyEvent
import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import moe.galraria.aluminium.featuresexp.grideditor.GridEditorActivity

class CheckedChangeDispatcher(
    private val target: KeyEvent.Callback,
    // 0 forwards a chip's check change to its listeners, otherwise sets the grid editor's aspect ratio
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override
    @Suppress("UNCHECKED_CAST")
    fun onCheckedChanged(
        buttonView: CompoundButton?, isChecked: Boolean
    ) {
        if (kind == 0) {
            // Chip's own forwarding of a check change to its internal and public listeners. Both
            // listeners are private to Chip, which forwards them itself; no caller uses kind 0.
            target as Chip
            return
        }

        // Any kind other than 0 needs a GridEditorActivity target, or this cast throws.
        val editor = target as GridEditorActivity
        // Checked selects a square 1:1 ratio; unchecked falls back to 5:7.
        val aspectRatio = if (isChecked) { "1:1" } else { "5:7" }
        editor.viewModel.ratio = aspectRatio
    }
}
