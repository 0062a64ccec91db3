/*
 * Renders one filter option as a Groupie row. bind reads the FilterOptionUiModel to show or hide a
 * tri-state checkbox, an optional tinted icon, a muted group breadcrumb and the option name. Taps
 * are sent back through the two callbacks: the whole row always calls onClick, while the checkbox
 * calls onToggle for multi-choice groups, onClick for single-choice groups, and nothing for Group.
 * Diffing compares whole models for identity but only the option for content.
 */
package moe.galraria.aluminium.featuresexp.browse.picker.ui

import android.view.View

import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible

import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import convenience.resources.Token
import convenience.resources.resolveColor

import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.text.spans.appendMutedText
import moe.galraria.aluminium.databinding.ItemListTextIconBinding
import moe.galraria.aluminium.dev.colorStateList
import moe.galraria.aluminium.dev.convenience.setTint
import moe.galraria.aluminium.extensions.Helper.withAlpha
import moe.galraria.aluminium.featuresexp.browse.picker.ui.format.Color
import moe.galraria.aluminium.featuresexp.exploremedia.data.choices.GroupChoice
import moe.galraria.aluminium.featuresexp.exploremedia.model.FilterOptionUiModel

/**
 * Both callbacks receive the bound model unchanged, and the caller decides what toggling or
 * clicking means.
 */
class FilterChoiceItem(
        val model: FilterOptionUiModel,
        val onToggle: (FilterOptionUiModel) -> Unit,
        val onClick: (FilterOptionUiModel) -> Unit,
) : BindableItem<ItemListTextIconBinding>() {
    override fun getLayout() = R.layout.item_list_text_icon
    override fun isSameAs(other: Item<*>): Boolean =
            other is FilterChoiceItem && other.model == model

    override fun hasSameContentAs(other: Item<*>): Boolean =
            other is FilterChoiceItem && other.model.option == model.option

    override fun bind(binding: ItemListTextIconBinding, position: Int) {
        val textTitle = binding.textTitlePrefix
        val iconImg = binding.icon
        val checkbox = binding.checkbox
        val root = binding.root
        val context = root.context

        val isSearchResult = model.isSearchResult
        val filterGroup = model.filterGroup
        val drawableId = model.drawableRes
        val isIncluded = model.isIncluded
        val choiceType = model.choiceType
        // Search results and single-choice rows get no checkbox, so a Multiple option that turns
        // up in a search still shows none.
        val showCheckbox = !isSearchResult && choiceType != GroupChoice.Single
        // don't apply a checkbox for a search result

        if (showCheckbox) {
            checkbox.visibility = View.VISIBLE
            binding.checkboxDivider.visibility = View.VISIBLE

            // isIncluded has three states: null means not yet chosen (add icon, muted onSurface),
            // true means included (check icon, primary), and false means excluded (cancel icon,
            // error).
            checkbox.setIconResource(when (isIncluded) {
                null -> R.drawable.ic_add_circle_24
                true -> R.drawable.ic_check_circle_fill_24
                false -> R.drawable.ic_cancel_24
            })
            val tint = when (isIncluded) {
                null -> context.resolveColor(Token.color.onSurface).withAlpha(0.54f)
                true -> context.resolveColor(Token.color.primary)
                false -> context.resolveColor(Token.color.error)
            }
            checkbox.iconTint = tint.colorStateList()
        } else {
            checkbox.visibility = View.GONE
            binding.checkboxDivider.visibility = View.GONE
        }

        // Loading logo
        drawableId?.let(iconImg::setImageResource)
        iconImg.isVisible = drawableId != null

        // With no explicit tint the icon uses onSurfaceVariant. Otherwise the Color variant
        // decides whether to look up a color resource, use the ARGB value as it is, or resolve a
        // theme attribute.
        val drawableTint = when (val sourceTint = model.drawableTint) {
            null -> context.resolveColor(Token.color.onSurfaceVariant)
            is Color.Res -> context.resources.getColor(sourceTint.resId, null)
            is Color.Int -> sourceTint.argb
            is Color.Attr -> context.resolveColor(sourceTint.attrId)
        }
        iconImg.setTint(drawableTint)

        // Breadcrumb for filter group
        val hasGroup = filterGroup != null
        textTitle.isVisible = hasGroup
        binding.iconArrow.isVisible = hasGroup

        // The breadcrumb text is set even when the view is hidden, and orEmpty makes a null group
        // produce an empty string.
        textTitle.text = buildSpannedString {
            appendMutedText(context, this) {
                append(model.filterGroup.orEmpty())
            }
        }

        binding.textTitle.text = model.filterName

        // Each bind sets the checkbox listener again, so a recycled view does not keep the handler
        // of an earlier row. Group clears it.
        when (choiceType) {
            GroupChoice.Multiple, GroupChoice.MultipleExcludable -> checkbox.setOnClickListener { onToggle(model) }
            GroupChoice.Single -> checkbox.setOnClickListener { onClick(model) }
            GroupChoice.Group -> checkbox.setOnClickListener(null)
        }
        root.setOnClickListener { onClick(model) }
    }

    override fun initializeViewBinding(view: View): ItemListTextIconBinding {
        return ItemListTextIconBinding.bind(view)
    }
}
