/*
 * Tints an ImageView with SRC_IN, so the color fills only the image's opaque areas.
 */
package moe.galraria.aluminium.dev.convenience

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.annotation.ColorInt

inline fun ImageView.setTint(@ColorInt color: Int) {
    setColorFilter(color, PorterDuff.Mode.SRC_IN)
}
