/*
 * Renders a section header showing a title and an entry count in a Groupie list, and reports a
 * bottom-only inset flag through its extras map.
 */
package moe.galraria.aluminium.features.medialistbrowser.ui.adapter

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemMediaListSectionBinding

class MediaListGroupTitle(
    val title: String,
    val count: Int
) : BindableItem<ItemMediaListSectionBinding>() {
    /**
     * A new map is built on every call.
     */
    override fun getExtras(): MutableMap<String, Any> {
        return mutableMapOf("Inset_BottomOnly" to true)
    }

    override fun getLayout(): Int {
        return R.layout.item_media_list_section
    }


    /**
     * Headers match only when both title and count are equal, while content equality compares the
     * title alone.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (other is MediaListGroupTitle) {
            return other.title == this.title && other.count == this.count
        } else {
            return super.equals(other)
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is MediaListGroupTitle) {
            return other.title == this.title
        } else {
            return super.equals(other)
        }
    }

    override fun bind(viewBinding: ItemMediaListSectionBinding, position: Int) {
        viewBinding.title.text = title
        // The count appears as its plain decimal string, so 12 shows "12".
        viewBinding.entryCount.text = "$count"
    }


    override fun initializeViewBinding(view: View): ItemMediaListSectionBinding {
        return ItemMediaListSectionBinding.bind(view)
    }
}
