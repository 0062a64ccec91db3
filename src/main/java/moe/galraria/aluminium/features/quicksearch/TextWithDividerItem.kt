/*
 * Shows one line of text as a Groupie list row, and always hides the divider view when binding.
 * Diffing treats two rows as the same entry when their idProviders return equal ids, then compares
 * their text to decide whether the row needs rebinding.
 */
package moe.galraria.aluminium.features.quicksearch

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemSimpleTextBinding

open class TextWithDividerItem(
    val text: CharSequence,
    val idProvider: () -> Int,
    val onClick: (() -> Unit)?
) : BindableItem<ItemSimpleTextBinding>() {

    final override fun getLayout(): Int = R.layout.item_simple_text

    final override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is TextWithDividerItem) {
            return text == other.text
        }
        return super.isSameAs(other)
    }

    final override fun isSameAs(other: Item<*>): Boolean {
        if (other is TextWithDividerItem) {
            // idProvider is called again on every comparison, so the id can change between diffs.
            return idProvider() == other.idProvider()
        }
        return super.isSameAs(other)
    }

    final override fun bind(viewBinding: ItemSimpleTextBinding, position: Int) = with(viewBinding) {
        divider.visibility = View.GONE
        textView.text = text
        // A null onClick sets a null listener, which clears any click handler left from an earlier
        // bind of a recycled view.
        root.setOnClickListener(onClick?.let { callback -> View.OnClickListener { callback() } })
    }

    final override fun initializeViewBinding(view: View): ItemSimpleTextBinding =
        ItemSimpleTextBinding.bind(view)

    companion object {
        const val DEFAULT_ID = 0
    }
}
