/*
 * Handles the keyboard Go action in the browse filter search field by applying the top matching
 * choice from the view model's current state. Which choice counts as top depends on the navigation
 * level.
 */
package app.browse.filter

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import moe.galraria.aluminium.featuresexp.browse.picker.ui.BrowseFilterFragment
import moe.galraria.aluminium.featuresexp.browse.picker.ui.FilterNav
import moe.galraria.aluminium.featuresexp.exploremedia.data.choices.FilterOption

class FilterSearchActionListener(private val fragment: BrowseFilterFragment) :
    OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true consumes Go; any other action ID returns false so the default editor
        // handling still runs.
        return if (actionId == EditorInfo.IME_ACTION_GO) {
            with(fragment.viewModel) {
                val state = uiState.value
                val navigation = state.navigation
                val results = state.choices

                // At the root or a plain group the first choice wins. In a numeric group it is the
                // first Numeric option whose count meets the group's minimum, so a count of 1906
                // is skipped in group 6 but accepted in group 5.
                val topResult = when (navigation) {
                    FilterNav.Root, is FilterNav.Group -> {
                        results.firstOrNull()
                    }
                    is FilterNav.NumericGroup -> {
                        results.find {
                            // the groups at ordinals 6 and 7 only accept values from 1907 on
                            it.option is FilterOption.Numeric &&
                                    (it.option as FilterOption.Numeric).count >= when (navigation.group.ordinal) {
                                6, 7 -> 1907
                                else -> 1
                            }
                        }
                    }
                }
                // When nothing qualifies, no option is applied but the action is still consumed.
                topResult?.option?.let { applyOption(it) }
            }

            true
        } else {
            false
        }
    }
}
