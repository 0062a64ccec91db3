/*
 * Groups the decoration contracts with a builder that assembles decors into one MasterDecorator.
 * The builder wraps each decor in a DecorDrawer. It hands round decors to a DecorsBridge as
 * underlays, dividers as overlays and auto-layout decors as offsets.
 */
package moe.galraria.aluminium.features.settings.core.deco

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class Deco {
  class Builder() {
    val roundDecors = arrayListOf<DecorDrawer<RoundDecor>>()
    val dividerDecors = arrayListOf<DecorDrawer<DividerDeco>>()
    val autoLayoutDecors = arrayListOf<DecorDrawer<AutoLayoutDecor>>()

    fun build(): MasterDecorator {
      return MasterDecorator(
        DecorsBridge(
          roundDecors,
          dividerDecors,
          autoLayoutDecors
        )
      )
    }

    fun addAutoLayoutDecor(decor: AutoLayoutDecor) {
      autoLayoutDecors.add(DecorDrawer(decor))
    }

    fun addDividerDeco(deco: DividerDeco) {
      dividerDecors.add(DecorDrawer(deco))
    }

    fun addRoundDecor(decor: RoundDecor) {
      roundDecors.add(DecorDrawer(decor))
    }
  }

  /**
   * Contract for decors painted once per child view; stored decors are cast to this type right
   * before drawing.
   */
  fun interface ViewHolderDecor {
    fun draw(c: Canvas, view: View, parent: RecyclerView, state: RecyclerView.State)
  }

  fun interface OffsetDecor {
    fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State)
  }
}
