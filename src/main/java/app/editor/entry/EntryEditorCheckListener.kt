/*
 * Copies one editor toggle onto a checkbox and sets a view-model flag: action 0 mirrors it onto
 * completedCheckBox and calls setPrivate, and any other action mirrors it onto favoriteCheckBox
 * and calls setHidden.
 */
package app.editor.entry

import android.widget.CompoundButton
import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3Activity

class EntryEditorCheckListener(
    val activity: EntryEditor3Activity,
    val action: Int,
): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (action) {
            0 -> {
                // Setting isChecked on the checkbox also fires that checkbox's own checked-change
                // listener, but only if its state actually changes.
                activity.binding.completedCheckBox.isChecked = isChecked
                activity.viewModel.setPrivate(isChecked)
            }
            else -> {
                activity.binding.favoriteCheckBox.isChecked = isChecked
                activity.viewModel.setHidden(isChecked)
            }
        }
    }
}
