/*
 * Sets up the post detail list's dividers. Mode 0 fills in a DividerConfig with no extra space, a
 * 16 dp start padding and a visibility check that is a new instance of this class in mode 1, which
 * tells for a child index whether a divider is drawn.
 */
package app.posts.detail

import androidx.recyclerview.widget.RecyclerView
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailActivity
import moe.galraria.aluminium.ui.common.recycler.DividerConfig

class PostDetailDivider(
    val recyclerView: RecyclerView,
    val activity: PostDetailActivity,
    val mode: Int,
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any {
        return when (mode) {
            0 -> {
                val dividerConfig = receiver as DividerConfig
                dividerConfig.makeSpace = false
                val dp = with(Helper) { 16.dpToPx }
                val i = dp.toInt()
                dividerConfig.setPaddingStart(i)
                // The cast holds because mode 1 always returns a Boolean.
                dividerConfig.dividerVisibility =
                    PostDetailDivider(recyclerView, activity, 1) as (Int) -> Boolean
                Unit
            }
            else -> {
                val pos = receiver as Int
                // The index is that of a laid-out child, mapped to its adapter position; with 10
                // items, positions 0, 1 and 9 get no divider, and a missing child or holder gives
                // none either.
                val child = recyclerView.getChildAt(pos)
                val holder = child?.let { recyclerView.getChildViewHolder(it) }
                val position = holder?.absoluteAdapterPosition

                // No divider for the first two items or the last one
                !(child == null || holder == null || position == 0 || position == 1 ||
                    position == activity.adapter.itemCount - 1)
            }
        }
    }
}
