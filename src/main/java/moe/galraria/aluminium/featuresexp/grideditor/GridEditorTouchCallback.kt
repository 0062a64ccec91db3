/*
 * Reorders grid cells by drag and drop. While a drag is in progress, onMove edits a scratch copy
 * of the tiles kept in viewModel.tiles and mirrors each change in section.groups, so list and UI
 * stay aligned by index. clearView then publishes the copy to mutableTiles and clears it. Swiping
 * does nothing.
 */
package moe.galraria.aluminium.featuresexp.grideditor

import androidx.recyclerview.widget.RecyclerView
import arrow.core.None
import com.xwray.groupie.TouchCallback
import kotlinx.coroutines.flow.update

internal class GridEditorTouchCallback(private val activity: GridEditorActivity) :
  TouchCallback() {
  override fun onMove(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    target: RecyclerView.ViewHolder
  ): Boolean {
    // The first move of a drag copies the published tiles. Later moves therefore don't emit
    // through mutableTiles, which would rebuild the whole section mid-drag.
    if (activity.viewModel.tiles == null) {
      activity.viewModel.tiles = activity.viewModel.mutableTiles.value.toMutableList()
    }
    return activity.viewModel.tiles?.let {
      val draggingItem = activity.adapter.getItem(viewHolder.bindingAdapterPosition)
      val targetItem = activity.adapter.getItem(target.bindingAdapterPosition)
      val groups = activity.section.groups
      val sourceIndex = groups.indexOf(draggingItem)
      // A holder whose item is no longer in the section rejects the move.
      if (sourceIndex <= -1) return false
      val targetIndex = groups.indexOf(targetItem)
      if (targetIndex <= -1) return false
      val source = it[sourceIndex]
      val target = it[targetIndex]
      // Dropping onto an empty slot swaps the two, otherwise the item is shifted into place
      if (target.isEmpty()) {
        // In [A,B,_,_,_], dragging index 1 onto 4 gives [A,_,_,_,B]. The blank group from 4 goes
        // to slot 1.
        it[sourceIndex] = None
        it.removeAt(targetIndex)
        it.add(targetIndex, source)
        groups[sourceIndex] = groups[targetIndex]
        groups.removeAt(targetIndex)
        groups.add(targetIndex, draggingItem)
      } else {
        // A filled target shifts the items between: moving index 0 to 2 in [A,B,C] gives [B,C,A].
        it.removeAt(sourceIndex)
        it.add(targetIndex, source)

        groups.remove(draggingItem)
        groups.add(targetIndex, draggingItem)
      }
      activity.section.update(groups, true)
      true
    } ?: return false
  }

  override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
    super.clearView(recyclerView, viewHolder)
    // If no move happened, tiles is null and the current value is kept. Resetting tiles to null
    // makes the next drag start from a fresh copy.
    activity.viewModel.mutableTiles.update { activity.viewModel.tiles ?: it }
    activity.viewModel.tiles = null
  }

  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
