package moe.galraria.aluminium.features.medialistbrowser.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.viewbinding.GroupieViewHolder
import moe.galraria.aluminium.extensions.Helper

class CompactMediaListItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val vh = parent.getChildViewHolder(view)
        if (vh is GroupieViewHolder<*>) {
            // Adds a 16 dp top gap, converted to pixels and truncated, only to items tagged
            // "Inset_BottomOnly" that are not the first row.
            if (vh.absoluteAdapterPosition > 0 && vh.item.extras.containsKey("Inset_BottomOnly")) {
                outRect.top = with(Helper) { 16.dpToPx }.toInt()
            }
        }
    }

}
