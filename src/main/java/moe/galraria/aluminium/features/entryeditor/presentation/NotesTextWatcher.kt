/*
 * Copies the notes field into the view model after every edit.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import android.text.Editable
import android.text.TextWatcher

class NotesTextWatcher(
    private val activity: EntryEditor3Activity,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        with(EntryEditor3Activity.Companion) {
            // Sends the full current text each time. A null Editable becomes an empty string.
            activity.viewModel.setNotes(s?.toString() ?: "")
        }
    }
}
