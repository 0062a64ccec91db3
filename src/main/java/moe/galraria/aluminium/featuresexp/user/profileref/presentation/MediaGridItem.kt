/*
 * A Groupie grid cell that shows a cover image and forwards clicks and optional long clicks to the
 * given callbacks. When diffing, title and inset decide whether two items are the same entry, and
 * id decides whether their contents match.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemMediaGridBinding
import moe.galraria.aluminium.dev.loadImage

class MediaGridItem(
    private val title: String?,
    private val inset: Boolean,
    private val id: Int?,
    val onLongClick: ((View) -> Unit)?,
    private val onClick: (View) -> Unit,
) : BindableItem<ItemMediaGridBinding>() {
    companion object {
        const val VIEW_TYPE = 0
    }

    override fun getSpanSize(spanCount: Int): Int {
        // Each cell takes a single column whatever the grid's span count.
        return 1
    }

    override fun initializeViewBinding(view: View): ItemMediaGridBinding {
        return ItemMediaGridBinding.bind(view)
    }

    override fun getExtras(): Map<String, Any> {
        return mutableMapOf<String, Any>("Inset" to true)
    }

    override fun getLayout(): Int {
        return R.layout.item_media_grid
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is MediaGridItem) {
            title == other.title && inset == other.inset
        } else
            false
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // When either id is null the contents never count as equal, so such items are rebound on
        // every update.
        return if (other is MediaGridItem && id != null && other.id != null) {
            id == other.id
        } else
            false
    }

    override fun bind(viewBinding: ItemMediaGridBinding, position: Int) {
        viewBinding.coverImage.apply {
            loadImage(title, inset) {}
            setOnClickListener(onClick)
            // Clearing the listener matters because a recycled view may still hold the long-click
            // handler from its previous item.
            if (onLongClick == null)
                setOnLongClickListener(null)
            else
                setOnLongClickListener { v ->
                    onLongClick.invoke(v)
                    // Returning true consumes the long press, so no click follows it.
                    true
                }
        }
    }
}
