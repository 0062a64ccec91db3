/*
 * After each edit, this caps an episode count field at the loaded media's total and pushes the
 * typed number into the view model as entry progress.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import android.text.Editable
import android.text.TextWatcher
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.ui.view.TextField
import moe.galraria.aluminium.extensions.clampToMax

class EpisodeCountTextWatcher(
    private val activity: EntryEditor3Activity,
    private val textField: TextField,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        with(EntryEditor3Activity.Companion) {
            // A null response, media or total leaves the cap at 2^16 − 1 = 65535.
            val numberEpisodes = activity.viewModel.response.value?.media?.total ?: 1.shl(16).minus(1)

            // Limit to max episodes
            textField.clampToMax(numberEpisodes)

            // Sync progress
            activity.viewModel.setEntryProgress(s?.toString()?.toIntOrNull() ?: 0)

            // The suffix is set only when the cap equals that fallback, so a known total leaves it
            // unchanged. Text that does not parse, such as an empty field, counts as 0 for both
            // progress and the plural.
            if (numberEpisodes == 1.shl(16).minus(1))
                textField.suffixText =
                    textField.resources.getQuantityString(
                        R.plurals.Generic_Episode,
                        textField.text?.toString()?.toIntOrNull() ?: 0,
                    )
        }
    }
}
