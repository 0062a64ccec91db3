/*
 * Draws a single text label in the schedule list, with that label serving as both its identity and
 * its content.
 */
package moe.galraria.aluminium.features.schedule.adapter

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemScheduleNeedleBinding

class NeedleItem(
    val label: String,
) : BindableItem<ItemScheduleNeedleBinding>() {
    /**
     * Because identity depends on the label, a changed label is diffed as a removal plus an
     * insertion rather than an in-place update.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is NeedleItem && other.label == label
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is NeedleItem && other.label == label
    }

    override fun getLayout() = R.layout.item_schedule_needle

    override fun initializeViewBinding(view: View): ItemScheduleNeedleBinding =
        ItemScheduleNeedleBinding.bind(view)

    override fun bind(binding: ItemScheduleNeedleBinding, position: Int) {
        binding.textLabel.text = label
    }
}
