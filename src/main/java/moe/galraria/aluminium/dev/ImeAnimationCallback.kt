/*
 * Animates a view's bottom padding frame by frame while the soft keyboard shows or hides. The
 * insets given at construction fix whether the IME is visible and its height. onProgress blends,
 * by the IME animation's interpolated fraction, between the system-bar bottom inset plus endOffset
 * and the IME height plus startOffset. onEnd reports the fixed state with the view's bottom.
 * offsetRef is shared by the callbacks applyAndSyncWithIme installs, so the height recorded on a
 * show is reused to collapse the padding on the later hide.
 */
package moe.galraria.aluminium.dev

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.ime
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class ImeAnimationCallback(
    compat: WindowInsetsCompat,
    private val offsetRef: Ref.IntRef,
    private val view: View,
    private val startOffset: Float,
    private val imeInsets: Insets,
    private val endOffset: Float,
    private val onInsetsChanged: (imeVisible: Boolean, imeHeight: Int, viewBottom: Int) -> Unit
): WindowInsetsAnimationCompat.Callback(
    WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
) {

    // IME state at the time the callback was created
    val imeVisible = compat.isVisible(ime())
    /**
     * Read once from the construction insets, so each callback only describes the transition
     * toward that state.
     */
    val imeHeight = compat.getInsets(ime()).bottom

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        onInsetsChanged(imeVisible, imeHeight, view.bottom)
    }

    override fun onStart(animation: WindowInsetsAnimationCompat, bounds: WindowInsetsAnimationCompat.BoundsCompat): WindowInsetsAnimationCompat.BoundsCompat = bounds

    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
        val imeBottom = imeInsets.bottom

        // Frames with no IME animation running leave the padding as it is.
        val imeAnim = runningAnimations.firstOrNull { it.typeMask and ime() != 0 } ?: return insets
        val fraction = imeAnim.interpolatedFraction

        // 1 - fraction, running from 1 down to 0 as fraction rises.
        val invertedFraction = ((fraction - 1) * -1)

        val endOffset = endOffset
        val startOffset = startOffset

        // animate the bottom padding along with the IME
        when {
            imeVisible -> {
                // Records the IME height only while offsetRef is still 0; nothing here resets it,
                // so later shows keep the first height and the hide branch uses it.
                if (offsetRef.element == 0) {
                    offsetRef.element = imeHeight
                }
                // Showing with imeHeight 800, inset 48 and zero offsets gives padding 48 at
                // fraction 0, 400 + 24 = 424 at 0.5, and 800 at 1.
                val oTranslation = ((imeHeight + startOffset) * fraction).roundToInt()
                val iTranslation = ((imeBottom + endOffset) * invertedFraction).roundToInt()

                view.setBottomPadding(oTranslation + iTranslation)
            }
            else -> {
                // Hiding runs the other way: with offsetRef 800 and inset 48, fraction 0 gives 800
                // and 1 gives 48.
                val oTranslation = ((offsetRef.element + startOffset) * invertedFraction).roundToInt()
                val iTranslation = ((imeBottom + endOffset) * fraction).roundToInt()

                view.setBottomPadding(oTranslation + iTranslation)
            }
        }

        return insets
    }
}
