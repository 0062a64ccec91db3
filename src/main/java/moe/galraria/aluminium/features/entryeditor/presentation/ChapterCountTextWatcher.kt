/*
 * After each edit, this caps a chapter count field at the loaded media's total and pushes the
 * field's number into the view model as entry progress.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import android.text.Editable
import android.text.TextWatcher
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.ui.view.TextField
import moe.galraria.aluminium.extensions.clampToMax

class ChapterCountTextWatcher(
    private val activity: EntryEditor3Activity,
    private val textField: TextField,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        with(EntryEditor3Activity.Companion) {
            // A null response, media or total leaves the cap at 2^16 − 1 = 65535.
            val numberChapters = activity.viewModel.response.value?.media?.total ?: 1.shl(16).minus(1)

            // Limit to max chapters
            textField.clampToMax(numberChapters)

            // Sync progress
            activity.viewModel.setEntryProgress(textField.text?.toString()?.toIntOrNull() ?: 0)

            // The suffix is set only when the cap equals that fallback, so a media with a known
            // total leaves it untouched. Unparseable or empty text counts as 0, which selects the
            // zero plural form.
            if (numberChapters == 1.shl(16).minus(1))
                textField.suffixText =
                    textField.resources.getQuantityString(
                        R.plurals.Generic_Chapter,
                        textField.text?.toString()?.toIntOrNull() ?: 0,
                    )
        }
    }
}
