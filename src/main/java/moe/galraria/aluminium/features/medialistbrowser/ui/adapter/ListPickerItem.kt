/*
 * Renders one row of a list picker showing a title and an optional count. The selected row gets
 * the primary-container background with matching text color, other rows get a transparent
 * background with on-surface text, and tapping the row runs the optional callback.
 */
package moe.galraria.aluminium.features.medialistbrowser.ui.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import convenience.resources.Token
import convenience.resources.resolveColor
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemList2Binding

class ListPickerItem(
    val title: String,
    val count: String?,
    val selected: Boolean,
    val onClick: (() -> Unit)?,
) : BindableItem<ItemList2Binding>() {

    override fun getLayout(): Int = R.layout.item_list_2

    override fun bind(viewBinding: ItemList2Binding, position: Int) {
        val root = viewBinding.root
        val context = root.context

        val title = viewBinding.tvTitle
        title.text = this.title
        val count = viewBinding.tvCount
        count.text = this.count

        // Both branches set a background, so a recycled view never keeps a previous row's
        // highlight.
        root.background = if (!selected) {
            ColorDrawable(Color.TRANSPARENT)
        } else {
            ColorDrawable(context.resolveColor(Token.color.primaryContainer))
        }

        val textColor = if (!selected) {
            context.resolveColor(Token.color.onSurface)
        } else {
            context.resolveColor(Token.color.onPrimaryContainer)
        }
        title.setTextColor(textColor)
        count.setTextColor(textColor)

        // The callback is read when the click happens. When onClick is null, the row still takes
        // clicks but does nothing.
        root.setOnClickListener { this.onClick?.invoke() }
    }

    override fun initializeViewBinding(view: View): ItemList2Binding =
        ItemList2Binding.bind(view)
}
