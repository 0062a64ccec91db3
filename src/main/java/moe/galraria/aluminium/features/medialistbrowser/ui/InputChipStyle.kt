package moe.galraria.aluminium.features.medialistbrowser.ui

import android.content.res.ColorStateList
import android.graphics.Color
import com.google.android.material.chip.Chip
import moe.galraria.aluminium.R
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.getDrawable
import moe.galraria.convenience.resolveColor

/**
 * Restyles a Chip as a removable input chip: tonal container colours, no stroke, and a cancel
 * close icon tinted like the text so the icon matches the label.
 */
fun Chip.applyStyle() {

    val ctx = context
    // Not checkable
    isCheckable = false
    // Show the cancel icon as close icon
    isCloseIconVisible = true
    closeIcon = getDrawable(ctx, R.drawable.ic_cancel_24)

    // Tonal container background with matching text colour
    chipBackgroundColor = ColorStateList.valueOf(ctx.resolveColor(TonalColor.container))
    setTextColor(ColorStateList.valueOf(ctx.resolveColor(TonalColor.onContainer)))
    // No stroke
    chipStrokeColor = ColorStateList.valueOf(Color.TRANSPARENT)
    // Tint the close icon like the text
    closeIconTint = ColorStateList.valueOf(ctx.resolveColor(TonalColor.onContainer))
}
