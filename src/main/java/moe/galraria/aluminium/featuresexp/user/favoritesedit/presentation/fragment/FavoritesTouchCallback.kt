/*
 * Reorders favourite rows while the user drags them in EditableFavoritesFragment's list, keeping a
 * pending id-to-slot map in step with the visible order. Each onMove places the dragged id at the
 * target's index, and clearView hands the map to the view model when the drag ends. Swiping does
 * nothing.
 */
package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Item
import com.xwray.groupie.TouchCallback
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.adapter.EditableItem

class FavoritesTouchCallback(
  private val fragment: EditableFavoritesFragment,
) : TouchCallback() {

  // Id-to-position map built up while dragging, handed to the view model once the drag ends
  private var positions: Map<Int, Int>? = null

  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

  }

  override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
    super.clearView(recyclerView, viewHolder)
    // Keeps the view model's map if no move happened, then clears positions so the next drag
    // starts again from the view model's map.
    fragment.viewModel.editIdMap = positions ?: fragment.viewModel.editIdMap
    positions = null
  }

  override fun onMove(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    target: RecyclerView.ViewHolder
  ): Boolean {
    Log.d("fsf", "onMove")
    val section = fragment.section

    val itemFrom: Item<*> = fragment.adapter.getItem(viewHolder.adapterPosition)
    val itemTo: Item<*> = fragment.adapter.getItem(target.adapterPosition)

    if(itemFrom is EditableItem && itemTo is EditableItem) {
      val groups = section.groups
      val index2 = groups.indexOf(itemTo)
      if(index2 > -1) {
        // The first move of a drag starts from the view model's map; later moves build on the
        // previous result.
        if(positions == null) positions = fragment.viewModel.editIdMap
        positions?.let { map: Map<Int, Int> ->
          var values = map.toList().sortedBy { it.second }

          // If any slot equals 2000, all slots are renumbered 1 to n in sorted order. For example,
          // {3→1, 9→2, 7→2000} becomes 3→1, 9→2, 7→3.
          val valueIdx = values.indexOfFirst { it.second == 2000 }
          if(valueIdx != -1) {
            values = values.mapIndexed { idx, pair ->
              Pair(pair.first, idx + 1)
            }
          }

          val (ids, slots) = values.unzip()

          val reorderedIds = ids.toMutableList()

          // index1 is taken before the removal. Dragging 7 onto 3 with ids [3, 9, 7] gives [7, 3,
          // 9], and zipping that with the unchanged slots [1, 2, 3] yields 7→1, 3→2, 9→3.
          val index1 = reorderedIds.indexOf(itemTo.getEntityId())

          reorderedIds.remove(itemFrom.getEntityId())
          reorderedIds.add(index1, itemFrom.getEntityId())

          positions = reorderedIds.zip(slots).toMap()

          // The visible rows move the same way: the dragged item goes to the target's old index,
          // and the section is updated with move detection.
          groups.remove(itemFrom)

          groups.add(index2, itemFrom)
          section.update(groups, true)
          return true
        }
      }
    }
    // Moves involving a non-editable row, or a target not found in the section, are rejected.
    return false
  }
}
