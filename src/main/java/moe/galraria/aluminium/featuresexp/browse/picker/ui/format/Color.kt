/*
 * Each tint has one of three sources: a literal ARGB value, a color resource or a theme attribute.
 */
package moe.galraria.aluminium.featuresexp.browse.picker.ui.format

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes

sealed interface Color {
  data class Int(val argb: kotlin.Int) : Color
  data class Res(@ColorRes val resId: kotlin.Int) : Color
  data class Attr(@AttrRes val attrId: kotlin.Int) : Color
}
