/*
 * Applies bottom padding to a view once from window insets, then hands IME animation handling to
 * ImeAnimationCallback on every insets pass. The shared BooleanRef keeps the padding from being
 * added again on later passes, and the shared IntRef carries the IME height into the callback.
 */
package app.insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import moe.galraria.aluminium.dev.ImeAnimationCallback

class ImeInsetsApplier(
    private val paddingApplied: Ref.BooleanRef,
    private val bottomPadding: Float,
    private val imeHeight: Ref.IntRef,
    private val extraOffset: Float,
    private val onInsetsChanged: (
        imeVisible: Boolean,
        imeHeight: Int,
        viewBottom: Int,
    ) -> Unit,
) : OnApplyWindowInsetsListener {

    @Override
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Mask 7 selects the inset types whose bottom edge sets the padding and is also passed on
        // to the callback.
        val systemWindow = insets.getInsets(7)

        if (!paddingApplied.element) {
            // Padding is the configured bottom value rounded plus the inset bottom; for example,
            // 12.6f and a 48 px inset give 13 + 48 = 61.
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                bottomPadding.roundToInt() + systemWindow.bottom
            )
            paddingApplied.element = true
        }

        // Each insets pass installs a new callback, which replaces the previous one and is built
        // with the current insets.
        ViewCompat.setWindowInsetsAnimationCallback(
            view,
            ImeAnimationCallback(
                insets,
                imeHeight,
                view,
                extraOffset,
                systemWindow,
                bottomPadding,
                onInsetsChanged
            )
        )
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
