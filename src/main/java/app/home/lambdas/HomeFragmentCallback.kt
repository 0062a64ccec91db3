/*
 * Callback for HomeFragment whose kind decides how input is read. Kind 0 turns a list of shortcuts
 * into ShortcutItems, kind 1 reflects a SimpleUiState, and kind 2 switches to another account. Any
 * other kind shows the input string in a snackbar.
 */
package app.home.lambdas

import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.dev.convenience.showSnackbar
import moe.galraria.aluminium.features.home.HomeFragment
import moe.galraria.aluminium.features.home.adapter.Shortcut
import moe.galraria.aluminium.features.home.adapter.ShortcutItem
import moe.galraria.aluminium.featuresexp.page_person.fragment.SimpleUiState
import moe.galraria.aluminium.ui.common.showApiError

class HomeFragmentCallback(
    private val fragment: HomeFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val shortcuts = (input as List<Shortcut>).map {
                    ShortcutItem(
                        section = fragment.shortcutsSection,
                        model = it,
                    )
                }
                fragment.shortcutsSection.update(shortcuts, true)
            }
            1 -> {
                val state = (input as SimpleUiState)
                // A loading state shows the progress indicator; any other state hides it and also
                // ends the swipe-refresh spinner, so pull-to-refresh stops only once loading is
                // over.
                if (state.isLoading) fragment.binding.progressIndicator.show()
                else {
                    fragment.binding.progressIndicator.hide()
                    fragment.binding.swipeRefresh.isRefreshing = false
                }
                state.error?.let { error ->
                    showApiError(fragment.requireContext(), error) { fragment.showError(state, it) }
                }
            }
            2 -> {
                input as Int
                // When the host activity is not a MainActivity, the as? cast gives null and no
                // account switch happens.
                val activity = fragment.requireActivity() as? MainActivity
                activity?.switchAccountTo(accountId = input)
            }
            else -> fragment.binding.coordinator.showSnackbar(message = input as String)
        }
    }
}
