/*
 * Empty spacer row: it binds nothing, and any two spacers count as the same item with equal
 * content, so the diff never redraws one.
 */
package moe.galraria.aluminium.featuresexp.streaming.adapter

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemSpacerBinding

class SpacerItem : BindableItem<ItemSpacerBinding>() {

    override fun getLayout(): Int = R.layout.item_spacer

    override fun isSameAs(other: Item<*>): Boolean = other is SpacerItem

    override fun hasSameContentAs(other: Item<*>): Boolean = true

    override fun initializeViewBinding(view: View) = ItemSpacerBinding.bind(view)

    /**
     * A fixed view type of 2 keeps spacer views out of the recycling pool used by other rows.
     */
    override fun getViewType(): Int = 2

    override fun bind(binding: ItemSpacerBinding, position: Int) { }
}
