/*
 * Produces a rounded-rect outline whose unrounded edges extend beyond the view, so clipping leaves
 * square corners there. roundMode must be set before getOutline runs.
 */
package moe.galraria.aluminium.features.settings.core.deco

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundOutlineProvider : ViewOutlineProvider() {
  lateinit var roundMode: RoundMode
  var radius: Float = 0f

  override fun getOutline(view: View, outline: Outline) {
    val topRadiusCutOff =
      when (roundMode) {
        RoundMode.All,
        RoundMode.Top -> 0

        RoundMode.Bottom,
        RoundMode.None -> (if (roundMode == RoundMode.None) 0f else radius).toInt()
      }

    val bottomRadiusCutOff =
      when (roundMode) {
        RoundMode.All,
        RoundMode.Bottom -> 0
        RoundMode.None,
        RoundMode.Top -> (if (roundMode == RoundMode.None) 0f else radius).toInt()
      }

    // Example: radius 16 in Top mode gives bounds from 0 to height+16, so the bottom corners fall
    // outside the view. None uses radius 0 with no extension.
    outline.setRoundRect(
      0,
      0 - topRadiusCutOff,
      view.width, view.height + bottomRadiusCutOff,
      if (roundMode == RoundMode.None) 0f else radius
    )
  }
}
