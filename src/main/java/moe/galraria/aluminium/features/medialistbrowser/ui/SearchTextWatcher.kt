/*
 * After each edit, stores the search query in the view model, or null when the field is empty. It
 * then passes the trimmed text in quotes, or null, to the activity's applyFilter under
 * Filter.Search, and filters again.
 */
package moe.galraria.aluminium.features.medialistbrowser.ui

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(
    private val activity: MediaList2Activity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) = activity.run {
        if (s.isNullOrEmpty()) {
            viewModel.searchQuery = null
            applyFilter(Filter.Search, null)
        } else {
            // The view model keeps the untrimmed text, while the filter label uses the trimmed
            // text.
            viewModel.searchQuery = s.toString()
            applyFilter(Filter.Search, "\"${s.trim()}\"")
        }
        viewModel.applyFilters()
        Unit
    }
}
