/*
 * Shows the optional closing text at the end of a thread's list as a single Groupie row.
 */
package moe.galraria.aluminium.features.forum.ui.thread.adapter

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemThreadEndBinding

class ThreadEndItem(val endText: String?) : BindableItem<ItemThreadEndBinding>() {
    override fun getLayout(): Int = R.layout.item_thread_end

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Two end items have the same content when their text is equal. Other item types fall back
        // to the base comparison.
        return if (other is ThreadEndItem) {
            other.endText == endText
        } else super.hasSameContentAs(other)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Any two end items count as the same item, so a new text rebinds this row in place.
        return other is ThreadEndItem
    }

    override fun bind(binding: ItemThreadEndBinding, position: Int) {
        binding.text.text = endText
    }

    override fun initializeViewBinding(view: View) = ItemThreadEndBinding.bind(view)
}
