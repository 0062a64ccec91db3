/*
 * Converts dp to pixels with the system display metrics, and sets chosen sides of a view's
 * padding.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue
import android.view.View

fun dpToPx(integer: Int) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    integer.toFloat(),
    Resources.getSystem().displayMetrics,
)

/** This many dp in pixels, as [dpToPx]. */
val Int.dpToPx: Float
    get() = dpToPx(this)

inline fun View.setPaddings(
    left: Float? = null,
    top: Float? = null,
    right: Float? = null,
    bottom: Float? = null,
) {
    // Pixels are truncated, so 1.75f becomes 1; a null side keeps its current padding.
    setPadding(
        left?.toInt() ?: paddingLeft,
        top?.toInt() ?: paddingTop,
        right?.toInt() ?: paddingRight,
        bottom?.toInt() ?: paddingBottom,
    )
}
