/*
 * Animates a scroll view's bottom padding with the IME, like ImeAnimationCallback but with both
 * offsets fixed at zero. While the IME shows, it also scrolls the view so its bottom clears the
 * keyboard. onStart must run before onProgress, since it captures the starting scroll and the
 * (root height, view bottom) pair from dimensionsSupplier. Each frame then adds a fraction of the
 * needed scroll to that start. The IME visibility and height come from the construction insets,
 * and onEnd reports them with the view's bottom.
 */
package moe.galraria.aluminium.dev

import android.util.Log
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.ime
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.roundToInt
import moe.galraria.aluminium.extensions.dp

class ScrollSyncImeCallback(
    compat: WindowInsetsCompat,
    private val view: View,
    private val dimensionsSupplier: () -> Pair<Int, Int>,
    private val offsetRef: Ref.IntRef,
    private val imeInsets: Insets,
    private val onInsetsChanged: (imeVisible: Boolean, imeHeight: Int, viewBottom: Int) -> Unit
):
    WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {

    // IME state at the time the callback was created
    private val imeVisible = compat.isVisible(ime())
    private val imeHeight = compat.getInsets(ime()).bottom

    /**
     * Each frame offsets from this starting scroll, not the current one, so the extra scroll is
     * applied once in total rather than added up over frames.
     */
    private var capturedScrollAmount = 0

    /**
     * (root height, view bottom) from dimensionsSupplier; stays Pair(0, 0) until onStart runs.
     */
    private var dimens = Pair(0, 0)

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        onInsetsChanged(imeVisible, imeHeight, view.bottom)

    }

    override fun onStart(animation: WindowInsetsAnimationCompat, bounds: WindowInsetsAnimationCompat.BoundsCompat): WindowInsetsAnimationCompat.BoundsCompat {
        capturedScrollAmount = view.scrollY
        dimens = dimensionsSupplier()
        return bounds
    }

    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
        val imeBottom = imeInsets.bottom

        // Frames with no IME animation running leave scroll and padding unchanged.
        val imeAnim = runningAnimations.firstOrNull { it.typeMask and ime() != 0 } ?: return insets
        val fraction = imeAnim.interpolatedFraction

        val invertedFraction = ((fraction - 1) * -1)

        val endOffset = 0f
        val startOffset = 0f

        // animate the bottom padding and scroll position along with the IME
        when {

            imeVisible -> {
                Log.d("capturedScrollAmount", capturedScrollAmount.toString())

                Log.d("direct", view.scrollY.toString())
                val currentScroll = view.scrollY
                Log.d("currentScroll", currentScroll.toString())

                // Same rule as ImeAnimationCallback: the first visible IME height is kept while
                // offsetRef is nonzero.
                if (offsetRef.element == 0) {
                    offsetRef.element = imeHeight
                }
                Log.d("dimens", dimens.toString())

                // scrollUntil3 is how far down the screen the keyboard's top edge lies, taken as
                // root height minus IME height.
                val scrollUntil3 = (dimens.first - imeHeight)
                val scrollUntil4 = ((dimens.second - scrollUntil3) + 56.dp)
                // Scrolls by how far the view's bottom passes the keyboard's top, plus 56.dp,
                // never less than 0. Root 2000, IME 800 and bottom 1900 give 700 plus 56.dp;
                // bottom 1000 gives a negative sum and no scroll.
                val shouldScrollBy = max(scrollUntil4, 0f)

                Log.d("shouldScrollBy", shouldScrollBy.toString())
                // toInt truncates each frame, and at fraction 1 the scroll reaches
                // capturedScrollAmount plus the truncated shouldScrollBy.
                view.setScrollY(capturedScrollAmount + (shouldScrollBy * fraction).toInt())
                val oTranslation = ((imeHeight + startOffset) * fraction).roundToInt()
                val iTranslation = ((imeBottom + endOffset) * invertedFraction).roundToInt()

                view.setBottomPadding(oTranslation + iTranslation)
            }
            else -> {
                // Hiding only collapses the padding from offsetRef back to the system-bar inset;
                // the scroll position is left where it is.
                val oTranslation = ((offsetRef.element + startOffset) * invertedFraction).roundToInt()
                val iTranslation = ((imeBottom + endOffset) * fraction).roundToInt()

                view.setBottomPadding(oTranslation + iTranslation)
            }
        }

        return insets
    }
}
