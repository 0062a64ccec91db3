/*
 * Empty-result row that the picker's Section shows as its placeholder. The layout is static, so
 * bind has nothing to set.
 */
package moe.galraria.aluminium.featuresexp.browse.picker.ui

import android.view.View

import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemFilterPickerEmptyBinding

class FilterNothingFoundItem : BindableItem<ItemFilterPickerEmptyBinding>() {
    override fun getLayout(): Int = R.layout.item_filter_picker_empty

    /**
     * Any two instances count as the same content, since the row carries no data.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
            other is FilterNothingFoundItem

    override fun bind(viewBinding: ItemFilterPickerEmptyBinding, position: Int) {

    }

    override fun initializeViewBinding(view: View): ItemFilterPickerEmptyBinding {
        return ItemFilterPickerEmptyBinding.bind(view)
    }
}
