/*
 * Shows an empty grid slot as a Groupie list item, painted a solid color at the given aspect ratio
 * and clickable. Slots are matched by cellIndex. When a bound slot receives the "Color" payload,
 * only the background is repainted, and the ratio and listener set by the full bind stay as they
 * are.
 */
package moe.galraria.aluminium.featuresexp.grideditor

import app.sheet.ActionClickListener
import bingo.BlankBingoCellListener
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemBingoEmptyBinding

class BlankBingoGridItem(
    val cellIndex: Int,
    val color: Int,
    val ratio: String,
    val callback: BlankBingoCellListener?
) : BindableItem<ItemBingoEmptyBinding>() {
    override fun getChangePayload(newItem: Item<*>): Any? {
        if (newItem is BlankBingoGridItem) {
            if (color != newItem.color) {
                return "Color"
            }
        }
        return super.getChangePayload(newItem)
    }

    override fun getExtras(): MutableMap<String, Any> {
        return mutableMapOf("Inset" to true)
    }
    override fun getLayout(): Int {
        return R.layout.item_bingo_empty
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is BlankBingoGridItem && cellIndex == other.cellIndex && ratio == other.ratio
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Identity is the slot's index only, so a slot keeps its view across ratio changes as long
        // as its index stays the same.
        return other is BlankBingoGridItem && cellIndex == other.cellIndex
    }

    override fun bind(viewBinding: ItemBingoEmptyBinding, position: Int) {
        viewBinding.imageCover.also {
            // This uses the same dimensionRatio handling as the image cell, and the cast again
            // requires a ConstraintLayout parent.
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = ratio
            it.layoutParams = params
            it.setBackgroundColor(color)
            it.setOnClickListener(ActionClickListener(10, this))
        }
    }

    override fun bind(
        viewBinding: ItemBingoEmptyBinding,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.contains("Color")) {
            // Skips the layout and listener setup because the earlier full bind already applied
            // them to this view.
            viewBinding.imageCover.setBackgroundColor(color)
        } else {
            super.bind(viewBinding, position, payloads)
        }
    }

    override fun initializeViewBinding(view: View): ItemBingoEmptyBinding {
        return ItemBingoEmptyBinding.bind(view)
    }
}
