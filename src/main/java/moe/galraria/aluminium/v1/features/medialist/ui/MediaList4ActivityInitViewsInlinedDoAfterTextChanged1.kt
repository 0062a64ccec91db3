/*
 * Forwards every text change to the view model's onSearch with the resulting Editable. The before
 * and on-change callbacks are left empty, so each edit updates the search.
 */
package moe.galraria.aluminium.v1.features.medialist.ui

import android.text.Editable
import android.text.TextWatcher

internal class MediaList4ActivityInitViewsInlinedDoAfterTextChanged1(
    private val viewModel: MediaList4ViewModel
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        // Not using this
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Not using this either
    }

    override fun afterTextChanged(editable: Editable?) {
            viewModel.onSearch(editable)
    }
}
