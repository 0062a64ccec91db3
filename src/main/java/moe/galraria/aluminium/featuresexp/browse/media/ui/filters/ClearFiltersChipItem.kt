/*
 * A Groupie list item for one chip whose tap invokes the listener passed in. Every instance counts
 * as the same item with the same content.
 */
package moe.galraria.aluminium.featuresexp.browse.media.ui.filters

import android.view.View
import app.browse.actions.BrowseMediaSupplier
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ViewChipClearAllBinding

class ClearFiltersChipItem(
    val listener: BrowseMediaSupplier
) : BindableItem<ViewChipClearAllBinding>() {
    override fun getLayout() = R.layout.view_chip_clear_all

    /**
     * Any two instances match, so replacing the item with a new instance never rebinds the chip.
     * The listener is not compared, so a new listener only takes effect on the next bind.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = other is ClearFiltersChipItem

    override fun isSameAs(other: Item<*>): Boolean = other is ClearFiltersChipItem

    override fun bind(viewBinding: ViewChipClearAllBinding, position: Int) {
        viewBinding.root.setOnClickListener {
            // The listener is called as a function with no arguments. The clicked view is not
            // passed on.
            listener()
        }
    }

    override fun initializeViewBinding(view: View) = ViewChipClearAllBinding.bind(view)
}
