/*
 * Indexes decor drawers into maps keyed by item view type, and paints them per child view. The
 * init block files every underlay and overlay under key -1 in construction order. Offsets also go
 * under key -1, where each one replaces the previous, so only the last offset drawer remains.
 * MasterDecorator reads these maps and calls the two companion draw helpers.
 */
package moe.galraria.aluminium.features.settings.core.deco

import android.graphics.Canvas
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class DecorsBridge<U : Any, O : Any, OD : Any>(
  underlays: List<DecorDrawer<U>>,
  val overlays: List<DecorDrawer<O>>,
  val offsets: List<DecorDrawer<OD>>,
) {
  val underlaysByType = linkedMapOf<Int, ArrayList<DecorDrawer<U>>>()
  val overlaysByType = linkedMapOf<Int, ArrayList<DecorDrawer<O>>>()
  val offsetsByType = linkedMapOf<Int, DecorDrawer<OD>>()

  init {
    underlays.forEach {
      it as DecorDrawer<Any>
      // The list accepts DecorDrawer<Nothing> because DecorDrawer is covariant.
      underlaysByType.getOrPut(-1, ::arrayListOf).add(it as DecorDrawer<Nothing>)
    }

    overlays.forEach {
      it as DecorDrawer<Any>
      overlaysByType.getOrPut(-1, ::arrayListOf).add(it as DecorDrawer<Nothing>)
    }

    offsets.forEach {
      it as DecorDrawer<Any>
      offsetsByType[-1] = it as DecorDrawer<Nothing>
    }
  }

  companion object {
    inline fun drawByViewType(
      map: LinkedHashMap<Int, ArrayList<DecorDrawer<*>>>,
      c: Canvas,
      parent: RecyclerView,
      state: RecyclerView.State,
    ) {
      parent.children.forEach { view ->
        val holder = parent.getChildViewHolder(view)

        // A stored decor that is not a ViewHolderDecor throws ClassCastException at the cast
        // below.
        map[holder.itemViewType]?.forEach {
          it.decor as Deco.ViewHolderDecor

          it.decor.draw(c, view, parent, state)
        }
      }
    }

    inline fun drawForAllItems(
      map: LinkedHashMap<Int, ArrayList<DecorDrawer<*>>>,
      c: Canvas,
      parent: RecyclerView,
      state: RecyclerView.State,
    ) {
      // Runs every key -1 drawer on every child, whatever its view type.
      parent.children.forEach { view ->
        map[-1]?.forEach {
          it.decor as Deco.ViewHolderDecor

          it.decor.draw(c, view, parent, state)
        }
      }
    }
  }
}
