/*
 * Maps each foreground tone to its color int: white for Light, black for Dark.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.colors.colorutils

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * The tone of a foreground that is put on a color: light (white) or dark (black).
 */
enum class ColorTone(@ColorInt val color: Int) {
    Light(Color.WHITE),
    Dark(Color.BLACK),
}
