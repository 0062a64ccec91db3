/*
 * Applies the caller's block to a fresh DividerConfig holding its defaults, then adds one
 * DividerDecoration built from the resulting padding, spacing flag and visibility predicate.
 */
package moe.galraria.aluminium.ui.common.recycler

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addDividerDecoration(context: Context, block: DividerConfig.() -> Unit) {
    val ds = DividerConfig().apply { block() }
    this.addItemDecoration(
        DividerDecoration(
            context = context,
            paddingStart = ds.paddingStart,
            paddingEnd = ds.paddingEnd,
            makeSpace = ds.makeSpace,
            dividerVisibility = ds.dividerVisibility
    ))
}
