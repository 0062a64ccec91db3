/*
 * Sets a view's bottom padding from window insets once, then installs a ScrollSyncImeCallback so
 * the view follows the IME during its animation. The padded flag and IME height are shared with
 * the creator through Ref objects. A scroll target and a change callback are passed through to the
 * animation callback.
 */
package app.insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.handlers.ActionDispatcher
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import moe.galraria.aluminium.dev.ScrollSyncImeCallback

class ScrollImeInsetsListener(
    private val paddingApplied: Ref.BooleanRef,
    private val scrollTarget: ActionDispatcher,
    private val imeHeight: Ref.IntRef,
    private val onInsetsChanged: (
        imeVisible: Boolean,
        imeHeight: Int,
        viewBottom: Int,
    ) -> Unit,
) : OnApplyWindowInsetsListener {

    @Override
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemWindow = insets.getInsets(7)

        if (!paddingApplied.element) {
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                systemWindow.bottom + 0.0f.roundToInt()
            )
            paddingApplied.element = true
        }

        // A new callback replaces the previous one on every insets pass, so it always holds the
        // latest insets.
        ViewCompat.setWindowInsetsAnimationCallback(
            view,
            ScrollSyncImeCallback(
                insets,
                view,
                scrollTarget as () -> Pair<Int, Int>,
                imeHeight,
                systemWindow,
                onInsetsChanged
            )
        )
        // Insets pass through unchanged for child views.
        return insets
    }
}
