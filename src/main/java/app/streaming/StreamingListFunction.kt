/*
 * Configures row dividers for the list in FavoriteStreamingActivity. Mode 0 sets 16 dp start and
 * end padding on a DividerConfig and installs a visibility check that delegates to mode 1. Mode 1
 * takes a child position and reports whether a divider belongs between that child and the next.
 */
package app.streaming

import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.featuresexp.streaming.FavoriteStreamingActivity
import moe.galraria.aluminium.ui.common.recycler.DividerConfig

class StreamingListFunction(
    val activity: FavoriteStreamingActivity,
    val mode: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (mode) {
            0 -> {
                p1 as DividerConfig
                p1.apply {
                    setPaddingStart(Helper.dpToPx(16).toInt())
                    paddingEnd = Helper.dpToPx(16).toInt()

                    // Each check builds a new mode 1 function for the same activity and casts its
                    // result to Boolean.
                    dividerVisibility = { StreamingListFunction(activity, 1)(it) as Boolean }
                }
                Unit
            }

            else -> {
                p1 as Int
                // getChildAt counts the views currently attached to the RecyclerView, so p1 and p1
                // + 1 are on-screen children, not adapter positions.
                val holder1 = activity.binding.recyclerView.getChildViewHolder(
                    activity.binding.recyclerView.getChildAt(p1)
                )
                val holder2 = activity.binding.recyclerView.getChildViewHolder(
                    activity.binding.recyclerView.getChildAt(p1 + 1)
                )

                // no divider next to an item of view type 2
                holder1.itemViewType != 2 && holder2.itemViewType != 2
            }

        }
    }
}
