/*
 * Adapts a DecorsBridge to RecyclerView.ItemDecoration. Offsets start from the base class result.
 * The key -1 offset decor, then any decor keyed by the child's view type, write into the same
 * Rect. onDraw paints underlays beneath the items, all-items drawers first. onDrawOver paints
 * overlays above them, per-type drawers first.
 */
package moe.galraria.aluminium.features.settings.core.deco

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
class MasterDecorator(val bridge: DecorsBridge<*, *, *>) : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    super.getItemOffsets(outRect, view, parent, state)

    bridge.offsetsByType[-1]?.also {
      it.decor as Deco.OffsetDecor

      it.decor.getItemOffsets(outRect, view, parent, state)
    }

    // findContainingItemView returns null for a view outside any item, which skips the per-type
    // step.
    val holder = parent.findContainingItemView(view)?.let(parent::getChildViewHolder)

    holder?.itemViewType?.also {
      bridge.offsetsByType[it]?.also {
        it.decor as Deco.OffsetDecor

        it.decor.getItemOffsets(outRect, view, parent, state)
      }
    }
  }

  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    val underlaysByType = bridge.underlaysByType
    DecorsBridge.drawForAllItems(underlaysByType as LinkedHashMap<Int, ArrayList<DecorDrawer<*>>>, c, parent, state)
    DecorsBridge.drawByViewType(underlaysByType as LinkedHashMap<Int, ArrayList<DecorDrawer<*>>>, c, parent, state)
  }

  override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    val overlaysByType = bridge.overlaysByType
    DecorsBridge.drawByViewType(overlaysByType as LinkedHashMap<Int, ArrayList<DecorDrawer<*>>>, c, parent, state)
    DecorsBridge.drawForAllItems(overlaysByType as LinkedHashMap<Int, ArrayList<DecorDrawer<*>>>, c, parent, state)
  }
}
