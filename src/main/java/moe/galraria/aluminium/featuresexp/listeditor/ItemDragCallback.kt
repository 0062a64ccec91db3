/*
 * Lets the list editor's rows be reordered by vertical drag through ItemTouchHelper, with swiping
 * turned off. Each onMove swaps two entries in the adapter's models and notifies the adapter, so
 * the data follows the drag one step at a time. Picking a row up or putting it down sets the
 * card's dragged flag and runs a 200 ms animator whose listener updates the row and its laid-out
 * neighbours. On put-down, a copy of the reordered models goes to the adapter's
 * listEditorCallback.
 */
package moe.galraria.aluminium.featuresexp.listeditor

import android.animation.ValueAnimator
import android.util.Log
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.listeditor.ShapeAnimationListener
import java.util.Collections
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorAdapter.MediaListViewHolder

class ItemDragCallback(
    private val adapter: ListEditorAdapter,
    private val recyclerView: RecyclerView,
) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
    ): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        // With no swipe flags, ItemTouchHelper never starts a swipe, so onSwiped stays empty.
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: ViewHolder,
        target: ViewHolder,
    ): Boolean {
        val sourceDraggingIndex = source.bindingAdapterPosition
        val pod = target.bindingAdapterPosition
        Log.d("ListEditorAdapter", "onItemMoved")
        // Dragging row 0 over row 1 swaps models[0] and models[1] and reports item 0 moved to
        // position 1.
        Collections.swap(adapter.models, sourceDraggingIndex, pod)
        adapter.notifyItemMoved(sourceDraggingIndex, pod)
        return true
    }

    override fun onSelectedChanged(
        viewHolder: ViewHolder?,
        actionState: Int,
    ) {
        // This handles only the pick-up. On release ItemTouchHelper passes a null holder with the
        // idle state, and the put-down work happens in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is MediaListViewHolder) {
            val pos = viewHolder.layoutPosition
            // A neighbour is null when no row is laid out at that position, as above the first
            // row.
            val prev = recyclerView.findViewHolderForLayoutPosition(pos - 1) as MediaListViewHolder?
            val next = recyclerView.findViewHolderForLayoutPosition(pos + 1) as MediaListViewHolder?
            Log.d("ListEditorAdapter", "onItemPickedUp")
            val animator = ValueAnimator.ofFloat(0f)
            animator.apply {
                duration = 200L
                interpolator = FastOutSlowInInterpolator()
                addUpdateListener(ShapeAnimationListener(viewHolder, prev, next, adapter, 1))
                viewHolder.binding.card.isDragged = true
                start()
            }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
    }

    override fun clearView(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
    ) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is MediaListViewHolder) {
            val pos = viewHolder.layoutPosition
            val prev = recyclerView.findViewHolderForLayoutPosition(pos - 1) as MediaListViewHolder?
            val next = recyclerView.findViewHolderForLayoutPosition(pos + 1) as MediaListViewHolder?
            Log.d("ListEditorAdapter", "onItemPutDown")
            // A copy is reported, so later swaps in adapter.models don't change the list the
            // callback received.
            adapter.listEditorCallback?.invoke(adapter.models.toMutableList())
            val animator = ValueAnimator.ofFloat(0f)
            animator.apply {
                duration = 200L
                interpolator = FastOutSlowInInterpolator()
                addUpdateListener(ShapeAnimationListener(viewHolder, adapter, next, prev))
                viewHolder.binding.card.isDragged = false
                start()
            }
        }
    }

    interface ItemTouchHelperContract<H : ViewHolder>
}
