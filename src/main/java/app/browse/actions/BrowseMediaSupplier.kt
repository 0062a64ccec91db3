/*
 * Supplies values and actions to the media browse screen, picked by index. These are a toolbar
 * item lookup, the paged result size and its more-flag, refreshes, and a divider decoration.
 * Indices 6 and above all refresh the paged results.
 */
package app.browse.actions

import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.R
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity
import moe.galraria.aluminium.ui.common.recycler.DividerConfig
import moe.galraria.aluminium.ui.common.recycler.DividerDecoration

class BrowseMediaSupplier(private val activity: BrowseMediaActivity, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> activity.binding.toolbar.menu.findItem(R.id.action_view)
        1 -> activity.viewModel.pagedResults.items.size
        2 -> activity.viewModel.pagedResults.hasMore
        3 -> activity.viewModel.pagedResults.refresh()
        4 -> {
            val config =
                DividerConfig().apply {
                    setPaddingStart(with(Helper) { 72.dpToPx }.toInt())
                    makeSpace = false
                    // Visibility for each position comes from BrowseMediaPredicate index 5, which
                    // is true only when the child there has view type 1.
                    dividerVisibility = { BrowseMediaPredicate(activity, 5)(it) as Boolean }
                }
            DividerDecoration(activity, config.paddingStart, config.paddingEnd, false, config.dividerVisibility)
        }
        5 -> {
            val viewModel = activity.viewModel
            // The map state is emptied before refresh, so the reload runs after the clear.
            viewModel.mutableMapState.update {
                emptyMap()
            }
            viewModel.pagedResults.refresh()
        }
        6 -> activity.viewModel.pagedResults.refresh()
        else -> activity.viewModel.pagedResults.refresh()
    }
}
