/*
 * Groups color and density helpers; every dp variant funnels into the dpToPx property, and the
 * two-argument withAlpha delegates to the extension.
 */
package moe.galraria.aluminium.extensions

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import kotlin.math.roundToInt

object Helper {
    /**
     * Replaces only the alpha channel and keeps RGB; alpha 0.5f gives 127.5, which rounds to 128.
     */
    fun Int.withAlpha(alpha: Float) = Color.argb(
        (alpha * 255).roundToInt(),
        Color.red(this),
        Color.green(this),
        Color.blue(this)
    )

    /**
     * Converts using the system display metrics rather than any context's resources.
     */
    val Int.dpToPx: Float get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )

    fun dpToPx(dp: Int): Float = dp.dpToPx

    /** The same as [dpToPx]. */
    val Int.dp: Float get() = dpToPx

    fun dp(dp: Int): Float = dp.dpToPx

    fun toPx(dp: Int): Float = dp.dpToPx

    /** The same as the [withAlpha] extension, with the color passed first. */
    @JvmName("withAlphaOf")
    fun withAlpha(color: Int, alpha: Float): Int = color.withAlpha(alpha)

    @JvmName("dpToPxOf")
    fun Int.dpToPx(): Float = dpToPx
}
