/*
 * Adds a divider between the rows of a RecyclerView, starting 16dp in from the start edge and
 * adding no extra space. Rows are not given a divider after the last item.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.list.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import moe.galraria.aluminium.extensions.Helper.dpToPx
import moe.galraria.aluminium.ui.common.recycler.DividerConfig
import moe.galraria.aluminium.ui.common.recycler.DividerDecoration

fun RecyclerView.addDividerDecoration(context: Context) {
    addItemDecoration(
        with(DividerConfig()) {
            makeSpace = false
            setPaddingStart(16.dpToPx.toInt())
            // Checked against the adapter's count at call time: with 5 items, positions 0 to 3 get
            // a divider and 4 does not; with no adapter the limit is -1, so no row gets one.
            dividerVisibility = { position ->
                position < (this@addDividerDecoration.adapter?.itemCount ?: 0) - 1
            }

            // The with block returns this last expression, so the decoration is built from the
            // configured values.
            DividerDecoration(context, paddingStart, paddingEnd, makeSpace, dividerVisibility)
        }
    )
}
