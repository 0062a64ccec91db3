/*
 * Holds a required drawable resource paired with a tint that may be null.
 */
package moe.galraria.aluminium.featuresexp.browse.picker.ui.format

import androidx.annotation.DrawableRes

internal data class IconAndTint(
  @DrawableRes val icon: Int,
  val color: Color?,
)
