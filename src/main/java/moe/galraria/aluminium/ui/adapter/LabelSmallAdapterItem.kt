/*
 * A Groupie list row that shows a nullable string in the small-title layout and tags its extras
 * with DividerDeco.SKIP_TAG. Identity and content checks both compare only the label, so rows with
 * equal labels count as the same item.
 */
package moe.galraria.aluminium.ui.adapter

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemSmallTitleBinding
import moe.galraria.aluminium.features.settings.core.deco.DividerDeco

class LabelSmallAdapterItem(val label: String?) : BindableItem<ItemSmallTitleBinding>() {
    override fun getLayout(): Int {
        return R.layout.item_small_title
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // A null label also matches any item that is not a LabelSmallAdapterItem, because the safe
        // cast gives null on both sides.
        return label == (other as? LabelSmallAdapterItem)?.label
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return label == (other as? LabelSmallAdapterItem)?.label
    }

    override fun bind(binding: ItemSmallTitleBinding, position: Int) {
        binding.titleText.text = label
    }

    override fun initializeViewBinding(view: View): ItemSmallTitleBinding {
        return ItemSmallTitleBinding.bind(view)
    }

    override fun getExtras(): Map<String, Any> {
        return mapOf(DividerDeco.SKIP_TAG to Unit)
    }
}
