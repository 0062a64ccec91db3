/*
 * Answers single-argument callbacks for the media browse screen, picked by index. It sets the grid
 * span count, fills a concat adapter scope, measures a child for a transition, writes sort
 * settings to saved state, or tests a child's view type for dividers. Each branch casts the
 * argument to the type it expects.
 */
package app.browse.actions

import android.graphics.Rect
import androidx.transition.Transition
import moe.galraria.aluminium.features.settings.core.deco.ConcatAdapterScope
import moe.galraria.aluminium.featuresexp.browse.media.domain.MediaSortMode
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaHeader
import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.SingleComposableAdapter

class BrowseMediaPredicate(private val activity: BrowseMediaActivity, private val index: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (index) {
        0 -> activity.adapter.run {
            setSpanCount(value as Int)
        }
        1 -> {
            (value as ConcatAdapterScope).apply {
                isolateViewTypes = false
                adapters.add(SingleComposableAdapter(420) { BrowseMediaHeader() })
                adapters.add(activity.adapter)
            }
            Unit
        }
        2 ->
            (value as Transition).let {
                // The transition itself is not used; the result is the on-screen rect of the child
                // at index 1, or null when there is no such child.
                activity.binding.recyclerView.getChildAt(1)?.let {
                    val rect = Rect()
                    it.getGlobalVisibleRect(rect)
                    rect
                }
            }
        3 ->
            activity.viewModel.savedState.set("sort", value as MediaSortMode)
        4 -> activity.viewModel.savedState.set("descending", value as Boolean)
        else -> {
            val position = value as Int
            val recyclerView = activity.binding.recyclerView
            // Used for divider visibility. True only when that child has view type 1, and false
            // when there is no child at that position.
            recyclerView.getChildAt(position)?.let(recyclerView::getChildViewHolder)?.itemViewType == 1
        }
    }
}
