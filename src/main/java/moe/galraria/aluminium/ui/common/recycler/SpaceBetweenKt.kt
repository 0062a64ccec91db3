/*
 * Adds a SpaceBetween decoration that leaves the same spacingPx gap after every item except the
 * last.
 */
package moe.galraria.aluminium.ui.common.recycler

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addSpaceBetween(spacingPx: Int) {
    this.addItemDecoration(SpaceBetween(spacingProvider = { spacingPx }))
}
