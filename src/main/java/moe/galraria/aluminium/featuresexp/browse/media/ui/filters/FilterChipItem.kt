/*
 * Binds one media filter to a Material chip in a Groupie list and colors it by its include state.
 * Taps on the chip body and on its close icon go to two separate callbacks. Identity comes from
 * filterId alone, while content equality compares the filter and the label's characters. So the
 * differ updates a chip in place when its label or filter changes under the same id, instead of
 * removing and re-adding it.
 */
package moe.galraria.aluminium.featuresexp.browse.media.ui.filters

import android.view.View
import app.browse.actions.FilterChipCallbacks
import app.filters.FilterCloseCallback
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import convenience.resources.Token
import convenience.resources.resolveColor
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ViewChipFilterBinding
import moe.galraria.aluminium.dev.colorStateList
import moe.galraria.aluminium.extensions.Helper.withAlpha
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.Include
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter

class FilterChipItem(
    val filterId: Int,
    val name: CharSequence,
    val filter: MediaFilter,
    val include: Include?,
    val clickListener: FilterChipCallbacks,
    val callback: FilterCloseCallback
) : BindableItem<ViewChipFilterBinding>() {

    override fun getLayout() = R.layout.view_chip_filter

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // name is compared through toString, so two CharSequences with the same characters but
        // different spans count as equal. include and both callbacks are not part of this check.
        return other is FilterChipItem && other.filter == filter && other.name.toString() == name.toString()
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is FilterChipItem && other.filterId == filterId
    }

    override fun bind(viewBinding: ViewChipFilterBinding, position: Int) {
        val chip = viewBinding.root
        val context = chip.context

        // Included filters use the primary palette, excluded ones the error palette
        chip.chipBackgroundColor = colorStateList(context.resolveColor(when (include) {
            Include.In -> Token.color.primaryContainer
            // A null include gets the neutral surface-variant colors. Every non-In value falls to
            // the error colors.
            null -> Token.color.surfaceVariant
            else -> Token.color.errorContainer
        }))

        // The same three-way choice is repeated for the foreground so text and close icon match
        // the background picked above.
        val tint = context.resolveColor(when (include) {
            Include.In -> Token.color.onPrimaryContainer
            null -> Token.color.onSurfaceVariant
            else -> Token.color.onErrorContainer
        })

        chip.setTextColor(tint)
        // The close icon reuses the text tint with alpha set to 0.54, so it reads dimmer than the
        // label.
        chip.closeIconTint = colorStateList(tint.withAlpha(0.54f))

        chip.text = name
        chip.setOnClickListener { clickListener.onChipClick(it) }
        // The item itself is passed, not the view, so the callback can tell which filter was
        // closed.
        chip.setOnCloseIconClickListener { callback.onClose(this) }
    }

    override fun initializeViewBinding(view: View) = ViewChipFilterBinding.bind(view)
}
