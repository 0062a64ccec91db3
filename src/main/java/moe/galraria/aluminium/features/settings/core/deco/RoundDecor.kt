/*
 * Rounds RecyclerView items so that adjacent items of the same view type form one rounded block.
 * For each drawn child, it compares the view types one adapter position above and below and picks
 * a RoundMode. It stores the mode in the view's RoundOutlineProvider, creating one and enabling
 * outline clipping on first use.
 */
package moe.galraria.aluminium.features.settings.core.deco

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RoundDecor(
  val radius: Float,
  val shouldRound: (RecyclerView, RecyclerView.ViewHolder) -> Boolean = { parent, holder -> true },
) : Deco.ViewHolderDecor {
  override fun draw(c: Canvas, view: View, parent: RecyclerView, state: RecyclerView.State) {
    if (!shouldRound(parent, parent.getChildViewHolder(view))) return

    if (radius == 0f) return

    fun getNeighborViewHolder(position: Int) =
      parent.findViewHolderForAdapterPosition(parent.getChildViewHolder(view).absoluteAdapterPosition + position)

    val bottomNeighbor = getNeighborViewHolder(1)
    val topNeighbor = getNeighborViewHolder(-1)

    // A neighbor that is not laid out counts as type -1. Example: three consecutive same-type rows
    // get Top, None and Bottom.
    val nextItemViewType = topNeighbor?.itemViewType ?: -1
    val viewType = parent.getChildViewHolder(view).itemViewType
    val prevItemViewType = bottomNeighbor?.itemViewType ?: -1

    val roundMode = when {
      nextItemViewType != viewType && viewType != prevItemViewType -> RoundMode.All
      nextItemViewType != viewType && viewType == prevItemViewType -> RoundMode.Top
      nextItemViewType == viewType && viewType != prevItemViewType -> RoundMode.Bottom
      else -> RoundMode.None
    }

    view.apply {
      val outline = outlineProvider

      // An existing provider keeps its radius; only the mode changes.
      if (outline is RoundOutlineProvider) {
        outline.roundMode = roundMode
        invalidateOutline()
        return
      }

      outlineProvider = RoundOutlineProvider().run {
        this.radius = this@RoundDecor.radius
        this.roundMode = roundMode
        this
      }

      clipToOutline = true
    }
  }

  companion object
}
