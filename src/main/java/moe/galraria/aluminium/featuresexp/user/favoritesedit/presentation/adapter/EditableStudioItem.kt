/*
 * Shows a studio name as a text-only favorites row whose edit mode comes from the Boolean in
 * studioSelection. The full bind sets the text, visibility and listeners, while an "Edit" payload
 * from getChangePayload animates just the visibility change. Identity uses the studio id; content
 * compares the whole Studio and the edit flag.
 */
package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.adapter

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.transition.AutoTransition
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.studio.Studio
import moe.galraria.aluminium.databinding.ItemTextEditableBinding
import moe.galraria.aluminium.extensions.dp

/**
 * In studioSelection, first supplies the name and id, and second is the edit-mode flag.
 */
class EditableStudioItem(
    private val studioSelection: Pair<Studio, Boolean>,
    @JvmField val onClickAction: () -> Unit,
    @JvmField val onDragAction: (Any?) -> Unit,
    @JvmField val onRemoveAction: () -> Unit
) : BindableItem<ItemTextEditableBinding>(), EditableItem {

    override fun bind(viewBinding: ItemTextEditableBinding, position: Int) {
        viewBinding.textLabel.text = studioSelection.first.name

        updateVisibility(viewBinding)

        viewBinding.frameLayout.setOnClickListener { onClickAction() }
        // Pressing the drag handle starts dragging this row
        viewBinding.buttonDrag.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                // Hands this item to the drag callback on touch-down and returns false, so the
                // touch is not consumed here.
                onDragAction(this)
            }
            false
        }
        viewBinding.buttonRemove.setOnClickListener { onRemoveAction() }
    }

    override fun bind(viewBinding: ItemTextEditableBinding, position: Int, payloads: MutableList<Any>) {
        // Each "Edit" in the list triggers one animated visibility update; other payload values
        // are ignored.
        for (payload in payloads) {
            when (payload) {
                "Edit" -> {
                    // Animated updates for edit mode!
                    val set = TransitionSet()

                    set.ordering = TransitionSet.ORDERING_TOGETHER
                    set.addTransition(ChangeBounds().apply { addTarget(viewBinding.textLabel) })
                    set.addTransition(
                        TransitionSet().apply {
                            addTarget(viewBinding.buttonDrag)
                            addTransition(
                                Slide().apply {
                                    slideEdge = Gravity.START
                                }
                            )
                            addTransition(Fade())
                        }
                    )
                    set.addTransition(
                        TransitionSet().apply {
                            addTarget(viewBinding.buttonRemove)
                            addTransition(
                                Slide().apply {
                                    slideEdge = Gravity.END
                                }
                            )
                            addTransition(Fade())
                        }
                    )

                    set.duration = 250
                    set.interpolator = FastOutSlowInInterpolator()

                    // The delayed transition animates the next layout change under root over
                    // 250ms, so it must begin before updateVisibility changes the buttons.
                    TransitionManager.beginDelayedTransition(
                        viewBinding.root,
                        AutoTransition().apply {
                            duration = 250
                            interpolator = FastOutSlowInInterpolator()
                        }
                    )

                    updateVisibility(viewBinding)
                }
            }
        }

        // Only an empty list gets the full bind, so a non-empty list without "Edit" leaves the row
        // unchanged.
        if (payloads.isEmpty()) {
            // No animated updates?
            bind(viewBinding, position)
        }
    }

    /**
     * Uses narrower insets than the media row: the divider starts at 56dp in edit mode and 16dp
     * otherwise.
     */
    private fun updateVisibility(viewBinding: ItemTextEditableBinding) {
        viewBinding.buttonDrag.visibility = if (studioSelection.second) View.VISIBLE else View.GONE
        viewBinding.buttonRemove.visibility = if (studioSelection.second) View.VISIBLE else View.GONE

        viewBinding.divider.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = (if (studioSelection.second) 56 else 16).dp.toInt()
        }
    }

    /**
     * Reports up and down dragging only while editing, and 0 otherwise.
     */
    override fun getDragDirs(): Int {
        return if (studioSelection.second) (ItemTouchHelper.UP or ItemTouchHelper.DOWN) else 0
    }

    override fun getEntityId(): Int = studioSelection.first.id

    override fun getId(): Long = studioSelection.first.id.toLong()

    /**
     * Returns "Edit" whenever the flag differs, even if the studio itself changed too; otherwise
     * it returns null.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        return if (
            newItem is EditableStudioItem && this.studioSelection.second != newItem.studioSelection.second
        ) {
            // provide this change payload to reflect on whenever
            // we switch between edit mode, this is a special payload!
            // (see below!)
            "Edit"
        } else {
            null
        }
    }

    override fun getLayout(): Int = R.layout.item_text_editable

    override fun initializeViewBinding(view: View): ItemTextEditableBinding {
        return ItemTextEditableBinding.bind(view)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // The same item means the same studio id, regardless of edit mode or other studio fields.
        return other is EditableStudioItem && other.studioSelection.first.id == this.studioSelection.first.id
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is EditableStudioItem) {
            // Studio is compared with equals, so any field change counts as new content, and so
            // does toggling edit mode.
            if (other.studioSelection.first == this.studioSelection.first && other.studioSelection.second == this.studioSelection.second) {
                return true
            }
        }

        return false
    }
}
