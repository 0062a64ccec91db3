package moe.galraria.aluminium.v1wip.forum.browse

import android.view.View

import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemInvisibleBinding

/**
 * Every instance shares ID -1 and matches any other InvisibleItem on both identity and content, so
 * diffing treats them as one unchanged row.
 */
class InvisibleItem : BindableItem<ItemInvisibleBinding>() {

    val itemId = -1 // Same fixed ID for every instance

    override fun getId(): Long {
        return itemId.toLong()
    }

    override fun isSameAs(other: Item<*>?): Boolean {
        return other is InvisibleItem
    }

    override fun hasSameContentAs(other: Item<*>?): Boolean {
        return other is InvisibleItem
    }

    override fun getLayout(): Int {
        return R.layout.item_invisible
    }

    override fun bind(viewBinding: ItemInvisibleBinding, position: Int) {
    }

    override fun initializeViewBinding(view: View): ItemInvisibleBinding {
        return ItemInvisibleBinding.bind(view)
    }
}
