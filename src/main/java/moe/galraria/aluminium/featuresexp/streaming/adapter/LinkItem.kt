/*
 * Shows one external link as a Groupie row with its name, a color swatch, an optional icon and a
 * toggle button. A click on the toggle reports the link id and the checked state the row was built
 * with. Diffing treats rows with the same link id as the same row, and redraws one only when the
 * link or the checked flag changes.
 */
package moe.galraria.aluminium.featuresexp.streaming.adapter

import android.view.View
import coil.load
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.link.ExternalLink
import moe.galraria.aluminium.databinding.ItemExternalLinkBinding
import moe.galraria.aluminium.dev.colorStateList
import moe.galraria.aluminium.featuresexp.streaming.FavoriteToggleAction

class LinkItem(
    val link: ExternalLink,
    val checked: Boolean,
    val action: FavoriteToggleAction
) : BindableItem<ItemExternalLinkBinding>() {

    override fun getLayout(): Int = R.layout.item_external_link

    override fun isSameAs(other: Item<*>): Boolean =
        other is LinkItem && link.id == other.link.id

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is LinkItem && link == other.link && checked == other.checked

    override fun initializeViewBinding(view: View) = ItemExternalLinkBinding.bind(view)

    override fun bind(binding: ItemExternalLinkBinding, position: Int) {
        binding.run {
            // The listener passes the checked value fixed at construction, not the button's live
            // state, so showing a new state needs a new LinkItem.
            buttonToggle.setOnClickListener { action.invoke(link.id, checked) }
            textName.text = link.name
            buttonToggle.isChecked = checked
            buttonToggle.backgroundTintList = colorStateList(0)
            cardColor.backgroundTintList = colorStateList(link.color)

            // With no icon, nothing is loaded and the view keeps whatever it showed before.
            link.icon?.let { icon.load(it) }
        }
    }
}
