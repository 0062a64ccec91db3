/*
 * A horizontal menu row laid out as a leading icon, then a column holding a label and an optional
 * description, then a label icon and a trailing icon. The inner Binding class creates these
 * children and adds them to the row in that order. The row's properties read and write the Binding
 * views. Icons can be hidden in two ways: the Enabled properties change visibility and free the
 * space, while the Visible properties change only alpha and keep the slot. Because binding is
 * built before the init block runs, subclasses can use these properties in their own init.
 */
package moe.galraria.aluminium.features.schedule.view.menu

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import convenience.resources.Token
import convenience.resources.resolveTokenColor
import moe.galraria.aluminium.R
import moe.galraria.aluminium.dev.convenience.setTint
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.utils.res.resolveAttributeResourceId
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor

open class MenuRow(context: Context) : LinearLayout(context, null) {
    /**
     * The class is inner so its init can add views to the enclosing row. Constructing it attaches
     * all the children, so a second instance would add a second set.
     */
    inner class Binding(context: Context) {
        val leadingIcon: ImageView = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                /* width = */
                Helper.dpToPx(20).toInt(),
                /* height = */
                Helper.dpToPx(20).toInt()
            ).apply {
                leftMargin = Helper.dpToPx(4).toInt()
                rightMargin = Helper.dpToPx(4).toInt()
            }
            // This sets the row's own gravity, not the icon's, so every child is centred in the
            // row. The icon blocks below repeat it.
            this@MenuRow.gravity = Gravity.CENTER
            this.setTint(
                context resolveColor TonalColor.iconPrimary
            )
        }
        val label: AppCompatTextView = AppCompatTextView(context, null).apply {
            layoutParams = LinearLayout.LayoutParams(
                /* width = */
                ViewGroup.LayoutParams.MATCH_PARENT,
                /* height = */
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setTextAppearance(context.resolveAttributeResourceId(Token.typography.LABEL_LARGE))
            isElegantTextHeight = false
        }

        /**
         * Hidden until the description property receives a non-null value.
         */
        val description: AppCompatTextView = AppCompatTextView(context, null).apply {
            layoutParams = LinearLayout.LayoutParams(
                /* width = */
                ViewGroup.LayoutParams.MATCH_PARENT,
                /* height = */
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = Helper.dpToPx(2).toInt()
                bottomMargin = Helper.dpToPx(2).toInt()
            }
            isVisible = false
            setTextAppearance(context.resolveAttributeResourceId(R.attr.textAppearanceLabelSmall))
            isElegantTextHeight = false
        }
        /**
         * Visible by default, so its 24dp slot, with 4dp start and 8dp end margins, takes up room
         * even without a drawable until labelIconEnabled is set to false.
         */
        val labelIcon = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                /* width = */
                Helper.dpToPx(24).toInt(),
                /* height = */
                Helper.dpToPx(24).toInt()
            ).apply {
                marginStart = Helper.dpToPx(4).toInt()
                marginEnd = Helper.dpToPx(8).toInt()
            }
            this@MenuRow.gravity = Gravity.CENTER
            this.setTint(context resolveColor TonalColor.iconSecondary)
        }
        /**
         * Tinted with on-surface-variant at 54% alpha, and hidden until trailingIconEnabled turns
         * it on.
         */
        val trailingIcon: ImageView = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                /* width = */
                Helper.dpToPx(20).toInt(),
                /* height = */
                Helper.dpToPx(20).toInt()
            ).apply {
                leftMargin = Helper.dpToPx(4).toInt()
                rightMargin = Helper.dpToPx(4).toInt()
            }
            this@MenuRow.gravity = Gravity.CENTER
            this.setTint(
                with(Helper) { context.resolveTokenColor(Token.color.onSurfaceVariant).withAlpha(0.54f) }
            )
            isVisible = false
        }
        /**
         * Zero width with weight 1 lets the label column take whatever width the icons leave,
         * which pushes the label icon and trailing icon to the end.
         */
        private val actionLabelContainer = LinearLayout(context).apply {
            orientation = VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                /* width = */
                0,
                /* height = */
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // -1: no explicit layout gravity
                gravity = -1
                weight = 1f
                leftMargin = Helper.dpToPx(8).toInt()
                rightMargin = Helper.dpToPx(8).toInt()
                topMargin = Helper.dpToPx(2).toInt()
                bottomMargin = Helper.dpToPx(2).toInt()
            }
            gravity = Gravity.CENTER
        }

        /**
         * The order of these calls fixes the left-to-right order of the row; the label and
         * description stack vertically inside the column.
         */
        init {
            this@MenuRow.addView(leadingIcon)
            this@MenuRow.addView(actionLabelContainer)
            actionLabelContainer.addView(label)
            actionLabelContainer.addView(description)
            this@MenuRow.addView(labelIcon)
            this@MenuRow.addView(trailingIcon)
        }
    }

    val binding = Binding(context)

    var labelIconEnabled: Boolean
        get() = binding.labelIcon.isVisible
        set(value) {
            binding.labelIcon.isVisible = value
        }

    var trailingIconEnabled: Boolean
        get() = binding.trailingIcon.isVisible
        set(value) {
            binding.trailingIcon.isVisible = value
        }

    /**
     * Uses isVisible, which sets GONE when false, so the slot collapses; compare
     * leadingIconVisible.
     */
    var leadingIconEnabled: Boolean
        get() = binding.leadingIcon.isVisible
        set(value) {
            binding.leadingIcon.isVisible = value
        }

    var leadingIcon: Drawable?
        get() = binding.leadingIcon.drawable
        set(value) = binding.leadingIcon.setImageDrawable(value)

    /**
     * Changes alpha only, so the view keeps its space when hidden. The getter reports true only
     * when alpha is exactly 1, so any partial alpha reads as not visible.
     */
    var leadingIconVisible: Boolean
        get() = binding.leadingIcon.alpha == 1f
        set(value) {
            binding.leadingIcon.alpha = if (value) 1f else 0f
        }

    var trailingIcon: Drawable?
        get() = binding.trailingIcon.drawable
        set(value) = binding.trailingIcon.setImageDrawable(value)

    var trailingIconVisible: Boolean
        get() = binding.trailingIcon.alpha == 1f
        set(value) {
            binding.trailingIcon.alpha = if (value) 1f else 0f
        }

    var labelIcon: Drawable?
        get() = binding.labelIcon.drawable
        set(value) {
            binding.labelIcon.setImageDrawable(value)
        }

    var label: CharSequence?
        get() = binding.label.text
        set(value) {
            binding.label.text = value
        }

    var description: CharSequence?
        get() = binding.description.text
        set(value) {
            binding.description.text = value
            // Any non-null value shows the description line, whatever its length. Null hides it
            // and also drops its 2dp margins from the layout.
            binding.description.isVisible = value != null
        }

    init {
        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(
            /* width = */
            ViewGroup.LayoutParams.MATCH_PARENT,
            /* height = */
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Rows are at least 48dp tall; a row whose label and description need more height grows
        // past this.
        minimumHeight = Helper.dpToPx(48).toInt()
        setPadding(
            /* left = */
            Helper.dpToPx(8).toInt(),
            /* top = */
            paddingTop,
            /* right = */
            Helper.dpToPx(8).toInt(),
            /* bottom = */
            paddingBottom
        )
        // This call reads back the 8dp sides set by the first one, so the row ends with 8dp of
        // padding on all four sides.
        setPadding(
            /* left = */
            paddingLeft,
            /* top = */
            Helper.dpToPx(8).toInt(),
            /* right = */
            paddingRight,
            /* bottom = */
            Helper.dpToPx(8).toInt()
        )
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Dims the whole row, icons and text alike, to 38% opacity when disabled; enabling it
        // again restores full opacity.
        alpha = if (enabled) 1f else 0.38f
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        // Clearing the listener also clears any background, including one the caller set, so the
        // row stops showing press feedback.
        if (listener == null) {
            background = null
        } else {
            // Only an empty background is filled, so an existing background, or the one left by an
            // earlier listener, is kept instead of being replaced.
            if (background == null) {
                val outValue = TypedValue()
                // Resolves the theme's selectableItemBackground attribute to a drawable resource
                // id, so the row gets the theme's standard press feedback.
                context.theme.resolveAttribute(
                    /* resid = */ android.R.attr.selectableItemBackground,
                    /* outValue = */ outValue,
                    /* resolveRefs = */ true
                )
                setBackgroundResource(outValue.resourceId)
            }
        }
    }
}
