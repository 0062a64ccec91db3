/*
 * Binds one favorites row (image, title, subtitle, drag handle and remove button) and switches it
 * between view and edit mode. Subclasses pass ready-made display values and the three callbacks,
 * while this class owns the layout, the image shape and the edit-mode controls. When Groupie finds
 * two rows with the same identity but a different isEditing, getChangePayload returns "Edit". The
 * payload bind then animates only the visibility change, and every other update goes through the
 * full bind.
 */
package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.shape.ShapeAppearanceModel
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemEditableMediaBinding
import moe.galraria.aluminium.dev.loadImage
import moe.galraria.aluminium.extensions.dp
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor

abstract class EditableRowItem(
    private val imageUrl: String?,
    private val circleImage: Boolean,
    private val title: String,
    private val subtitle: String?,
    private val isEditing: Boolean,
    private val isPerson: Boolean,
    @JvmField val onClickAction: () -> Unit,
    @JvmField val onDragAction: (Any?) -> Unit,
    @JvmField val onRemoveAction: () -> Unit
) : BindableItem<ItemEditableMediaBinding>() {

    /**
     * Every branch sets both the shape and the title spacing, because a recycled view may still
     * carry the state of the row it showed last.
     */
    override fun bind(viewBinding: ItemEditableMediaBinding, position: Int) {
        val textTitle = viewBinding.textTitle
        val imageCover = viewBinding.imageCover
        val context = viewBinding.root.context

        if (isPerson) {
            val shape = ShapeAppearanceModel.builder(
                context,
                R.style.ShapeAppearance_Aluminium_Person_Small,
                0
            )

            imageCover.shapeAppearanceModel = shape.build()
        } else {
            val shape = ShapeAppearanceModel.builder(
                context,
                R.style.ShapeAppearance_Material3_Corner_ExtraSmall,
                0
            )

            imageCover.shapeAppearanceModel = shape.build()
        }

        textTitle.text = title
        val textMeta = viewBinding.textMeta

        // The builder starts empty, so last is 0 and the color span covers the whole subtitle; "F
        // · 2019" gets a span from 0 to 8. A null subtitle gives empty text with a zero-length
        // span.
        val spannableBuilder = SpannableStringBuilder().apply {
            val colorSpan = ForegroundColorSpan(context.resolveColor(TonalColor.onSurfaceVariant))
            val last = length

            append(subtitle ?: "")

            setSpan(colorSpan, last, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        textMeta.text = SpannedString(spannableBuilder)
        imageCover.loadImage(imageUrl, circleImage) { }

        val params = textTitle.layoutParams as ViewGroup.MarginLayoutParams
        // Without a subtitle, the title drops its top padding and sits 32dp down. With one, its
        // first baseline is placed 40dp from the top, which sets the top padding, and the margin
        // is cleared.
        if (subtitle == null) {
            textTitle.setPadding(
                textTitle.paddingLeft,
                0,
                textTitle.paddingRight,
                textTitle.paddingBottom
            )
            params.topMargin = 32.dp.toInt()
            textTitle.layoutParams = params
        } else {
            textTitle.setFirstBaselineToTopHeight(40.dp.toInt())
            params.topMargin = 0
            textTitle.layoutParams = params
        }

        updateVisibility(viewBinding)

        viewBinding.linearLayout.setOnClickListener { onClickAction() }
        // Pressing the drag handle starts dragging this row
        viewBinding.buttonDrag.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                // Passes the item itself, not the view, to the drag callback, and returns false so
                // this listener does not consume the touch.
                onDragAction(this)
            }
            false
        }
        viewBinding.buttonRemove.setOnClickListener { onRemoveAction() }
    }

    /**
     * Returns "Edit" whenever isEditing differs, even if the title or subtitle changed as well;
     * otherwise it returns null.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        return if (
            newItem is EditableRowItem && this.isEditing != newItem.isEditing
        ) {
            // provide this change payload to reflect on whenever
            // we switch between edit mode, this is a special payload!
            // (see below!)
            "Edit"
        } else {
            null
        }
    }

    override fun bind(viewBinding: ItemEditableMediaBinding, position: Int, payloads: MutableList<Any>) {
        // Any payload list lacking "Edit", including an empty one, falls back to the full bind.
        if (payloads.contains("Edit")) {
            // Animated updates for edit mode!
            TransitionManager.beginDelayedTransition(viewBinding.root, AutoTransition().apply {
                duration = 250
                interpolator = FastOutSlowInInterpolator()
            })

            updateVisibility(viewBinding)
        } else {
            // No animated updates?
            bind(viewBinding, position)
        }
    }

    /**
     * Shows the drag and remove buttons only in edit mode and shifts the divider's start inset to
     * match. Both binds call this, so they leave the row in the same state.
     */
    private fun updateVisibility(viewBinding: ItemEditableMediaBinding) {
        viewBinding.buttonDrag.visibility = if (isEditing) View.VISIBLE else View.GONE
        viewBinding.buttonRemove.visibility = if (isEditing) View.VISIBLE else View.GONE

        viewBinding.divider.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = (if (isEditing) 112 else 72).dp.toInt()
        }
    }

    override fun getDragDirs(): Int {
        // A value of 0 reports no drag directions outside edit mode.
        return if (isEditing) (ItemTouchHelper.UP or ItemTouchHelper.DOWN) else 0
    }

    override fun getLayout(): Int = R.layout.item_editable_media

    override fun initializeViewBinding(view: View): ItemEditableMediaBinding {
        return ItemEditableMediaBinding.bind(view)
    }

    /**
     * Compares title, subtitle and isEditing only, so two rows that differ just in image URL count
     * as the same content and are not rebound.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is EditableRowItem) {
            if (this.title == other.title && this.subtitle == other.subtitle && this.isEditing == other.isEditing) {
                return true
            }
        }

        return false
    }
}
