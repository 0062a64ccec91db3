/*
 * Shows one image cell of a grid as a Groupie list item. Coil loads url into the cover, and the
 * cover's aspect ratio comes from ConstraintLayout's dimensionRatio. Cells are matched by url.
 * When only ratio changes, the diff passes the "Ratio" payload, and the partial bind animates a
 * resize without reloading the image.
 */
package moe.galraria.aluminium.featuresexp.grideditor

import app.compose2.DispatchingLambda
import app.sheet.ActionClickListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import coil.load
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemMediaGridBinding

class BingoGridItem(
    val url: String?,
    val ratio: String,
    val callback: DispatchingLambda?
) : BindableItem<ItemMediaGridBinding>() {
    override fun getChangePayload(newItem: Item<*>): Any? {
        if (newItem is BingoGridItem) {
            // Only a ratio difference produces the marker that the payload bind below checks for.
            if (ratio != newItem.ratio) {
                return "Ratio"
            }
        }
        return super.getChangePayload(newItem)
    }

    // Draggable in all four directions (up, down, left, right)
    override fun getDragDirs(): Int {
        return 15
    }

    override fun getExtras(): MutableMap<String, Any> {
        return mutableMapOf("Inset" to true)
    }

    override fun getLayout(): Int {
        return R.layout.item_media_grid
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is BingoGridItem && url == other.url && ratio == other.ratio
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Identity is url alone, so two cells with equal urls, or both null, count as the same
        // item to the diff.
        return other is BingoGridItem && url == other.url
    }

    override fun bind(viewBinding: ItemMediaGridBinding, position: Int) {
        viewBinding.imageCover.also {
            it.load(url)
            it.setOnClickListener(ActionClickListener(9, this))
        }
        applyRatio(viewBinding)
    }

    override fun bind(
        viewBinding: ItemMediaGridBinding,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.contains("Ratio")) {
            // This starts before the layout params change, so the new size animates instead of
            // jumping.
            TransitionManager.beginDelayedTransition(viewBinding.root, null)
            applyRatio(viewBinding)
        } else {
            super.bind(viewBinding, position, payloads)
        }
    }

    override fun initializeViewBinding(view: View): ItemMediaGridBinding {
        return ItemMediaGridBinding.bind(view)
    }

    fun applyRatio(binding: ItemMediaGridBinding) {
        binding.imageCover.also {
            // The cast requires imageCover's parent to be a ConstraintLayout. Reassigning
            // layoutParams afterwards makes the view lay out again with the new ratio.
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = ratio
            it.layoutParams = params
        }
    }
}
