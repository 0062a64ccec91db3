/*
 * Watches a score text field and, after each edit made while it has focus, clamps the text to the
 * score format and passes the parsed number to the callback.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import app.editor.entry.ScoreUpdater
import moe.galraria.aluminium.core.ui.view.TextInputTextField
import moe.galraria.aluminium.extensions.clampToScoreFormat
import moe.galraria.aluminium.type.ScoreFormat

class ScoreTextWatcher(
    private val textField: TextInputTextField,
    private val label: String,
    private val scoreFormat: ScoreFormat,
    private val scoreCallback: ScoreUpdater,
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // Edits made while the field lacks focus, such as text set from code, are ignored.
        if (textField.isFocused) {
            Log.d("TAG", "Score text changed: $label | $editable")
            textField.clampToScoreFormat(scoreFormat)

            // Empty or non-numeric text reports 0.0.
            scoreCallback(editable?.toString()?.toDoubleOrNull() ?: 0.0)
        }
    }
}
