package moe.galraria.aluminium.features.medialistbrowser.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ImageRequestHelper.DimensionConverter
import moe.galraria.aluminium.extensions.Helper

class CompactMediaListItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val vh = parent.O(view)
        if (vh is GroupieViewHolder<*>) {
            // Adds a 16 dp top gap, converted to pixels and truncated, only to items tagged
            // "Inset_BottomOnly" whose b() is above zero.
            if (vh.b() > 0 && vh.u.extras.containsKey("Inset_BottomOnly")) {
                outRect.top = DimensionConverter.dpToPx(16, Helper.displayMetrics).toInt()
            }
        }
    }

}
