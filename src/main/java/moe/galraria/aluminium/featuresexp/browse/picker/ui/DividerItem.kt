/*
 * Provides a Groupie list row that inflates the divider layout and binds no data.
 */
package moe.galraria.aluminium.featuresexp.browse.picker.ui

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.MoleculeDividerBinding

class DividerItem : BindableItem<MoleculeDividerBinding>() {
    override fun getLayout() = R.layout.molecule_divider

    override fun initializeViewBinding(view: View) = MoleculeDividerBinding.bind(view)

    /**
     * Every DividerItem counts as the same item as any other DividerItem, so list diffing pairs
     * dividers with each other regardless of position.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is DividerItem

    override fun bind(binding: MoleculeDividerBinding, position: Int) {
        // NO OP
    }
}
