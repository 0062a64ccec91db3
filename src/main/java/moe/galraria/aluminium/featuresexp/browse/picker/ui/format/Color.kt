package moe.galraria.aluminium.featuresexp.browse.picker.ui.format

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes

/**
 * A color given one of three ways: a literal ARGB value, a color resource id, or a theme attribute
 * resolved against the current theme.
 */
internal sealed interface Color {
  data class Int(val color: kotlin.Int) : Color
  data class Res(@ColorRes val color: kotlin.Int) : Color
  data class Attr(@AttrRes val color: kotlin.Int) : Color
}
