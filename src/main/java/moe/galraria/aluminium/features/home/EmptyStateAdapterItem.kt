/*
 * Describes one empty-state row for a Groupie list: an optional icon, a title, a description and
 * an optional action button. These are held in mutable fields that bind copies into the view. The
 * diffEnabled flag, fixed at construction, decides how the adapter's diff matches rows. When it is
 * set, any two such items count as the same row, and only the icon and texts decide whether the
 * row is redrawn. equals and hashCode cover every field, including the click callback and the
 * flag.
 */
package moe.galraria.aluminium.features.home

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.EmptyStateIconBinding
import moe.galraria.convenience.getDrawable

class EmptyStateAdapterItem(val diffEnabled: Boolean): BindableItem<EmptyStateIconBinding>() {
    var iconRes: Int? = R.drawable.ic_feather_24
    var title: String = ""
    var description: String = ""
    var buttonLabel: String = ""
    var onClick: (() -> Unit)? = null

    override fun getLayout(): Int {
        return R.layout.empty_state_icon
    }

    /**
     * With diffing on, onClick is ignored here, so replacing only the callback does not mark the
     * row as changed.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (!diffEnabled) {
            return super.isSameAs(other)
        }

        return (other is EmptyStateAdapterItem
                && other.iconRes == iconRes
                && other.title == title
                && other.description == description
                && other.buttonLabel == buttonLabel)
    }

    /**
     * Any other EmptyStateAdapterItem counts as the same row whatever its content, so the diff
     * updates it in place instead of removing and inserting it.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (!diffEnabled) {
            return super.isSameAs(other)
        }
        return other is EmptyStateAdapterItem
    }

    override fun bind(viewBinding: EmptyStateIconBinding, position: Int) {
        val imageView = viewBinding.icon
        val button = viewBinding.button

        // A null iconRes leaves the previous drawable set, but the next line hides the image view.
        if (iconRes != null) {
            imageView.setImageDrawable(getDrawable(viewBinding.root.context, iconRes!!))
        }
        imageView.visibility = if (iconRes != null) View.VISIBLE else View.GONE

        viewBinding.textTitle.text = title
        viewBinding.textDescription.text = description

        button.text = buttonLabel
        // A null onClick hides the button and also passes null to setOnClickListener, which drops
        // any listener left from an earlier bind of a recycled view.
        button.visibility = if (onClick != null) View.VISIBLE else View.GONE
        button.setOnClickListener(onClick?.let { callback -> View.OnClickListener { callback() } })
    }

    override fun initializeViewBinding(view: View): EmptyStateIconBinding {
        return EmptyStateIconBinding.bind(view)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyStateAdapterItem) return false
        return iconRes == other.iconRes
                && title == other.title
                && description == other.description
                && buttonLabel == other.buttonLabel
                && onClick == other.onClick
                && diffEnabled == other.diffEnabled
    }

    /**
     * Combines the same six fields as equals with the usual 31 multiplier, so equal items hash
     * alike; a null icon or callback contributes 0.
     */
    override fun hashCode(): Int {
        var result = iconRes?.hashCode() ?: 0
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + buttonLabel.hashCode()
        result = 31 * result + (onClick?.hashCode() ?: 0)
        result = 31 * result + diffEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "EmptyStateAdapterItem(icon=$iconRes, title=$title, description=$description, buttonLabel=$buttonLabel, onClick=$onClick, diff=$diffEnabled)"
    }
}

/**
 * Items from this factory have diffing off, so both identity and content checks fall back to the
 * base Item's matching.
 */
fun createEmptyStateItem(): EmptyStateAdapterItem {
    return EmptyStateAdapterItem(false)
}
