/*
 * Tests attached RecyclerView children by child index, separating the item at adapter position 0
 * from the items after it.
 */
package app.notifications

import androidx.recyclerview.widget.RecyclerView
import moe.galraria.aluminium.features.settings.core.deco.RecyclerChildViewIndex

/**
 * True for an attached child of [recyclerView] that sits after adapter position 0.
 */
class ChildViewPredicate(private val recyclerView: RecyclerView) : (RecyclerChildViewIndex) -> Boolean {
    /**
     * getChildAdapterPosition returns NO_POSITION (-1) for a child without a position, so such
     * children give false as well.
     */
    override fun invoke(index: RecyclerChildViewIndex): Boolean =
        recyclerView.getChildAdapterPosition(recyclerView.getChildAt(index.index)) > 0
}
