package moe.galraria.aluminium.dev

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import kotlin.jvm.internal.Ref

object InsetsUtility {

    fun syncScrollViewWithIme(scrollableParent: NestedScrollView) {
        // whether the animation callback has already been attached
        val previousImeSet = Ref.BooleanRef()
        // IME visibility seen when the callback was last attached
        val previousImeVisible = Ref.BooleanRef()

        // The guard attaches the animation callback on the first insets seen, and again with the
        // latest insets whenever the IME visibility changes.
        ViewCompat.setOnApplyWindowInsetsListener(scrollableParent) { view: View, insets: WindowInsetsCompat ->
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            if (!previousImeSet.element || previousImeVisible.element != imeVisible) {
                previousImeSet.element = true
                previousImeVisible.element = imeVisible
                ViewCompat.setWindowInsetsAnimationCallback(
                    view,
                    ScrollSyncImeCallback(
                        insets,
                        view,
                        { Pair(view.rootView.height, view.bottom) },
                        Ref.IntRef(),
                        insets.getInsets(WindowInsetsCompat.Type.systemBars()),
                        { _, _, _ -> }
                    )
                )
            }
            // Insets are returned unconsumed, so children still receive them.
            insets
        }
    }

    /**
     * Animates the bottom padding of a view along with the IME.
     */
    fun applyAndSyncWithIme(view: View, startOffset: Float = 0f, endOffset: Float = 0f, onInsetsChanged: (imeVisible: Boolean, imeHeight: Int, viewBottom: Int) -> Unit = { _, _, _ -> }) {
        // offsetRef starts at 0 and is shared across every animation of this view.
        val previousImeInsets = Ref.BooleanRef()
        val previousImeVisible = Ref.BooleanRef()
        val offsetRef = Ref.IntRef()
        ViewCompat.setOnApplyWindowInsetsListener(view) { target: View, insets: WindowInsetsCompat ->
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            if (!previousImeInsets.element || previousImeVisible.element != imeVisible) {
                previousImeInsets.element = true
                previousImeVisible.element = imeVisible
                ViewCompat.setWindowInsetsAnimationCallback(
                    target,
                    ImeAnimationCallback(
                        insets,
                        offsetRef,
                        target,
                        startOffset,
                        insets.getInsets(WindowInsetsCompat.Type.systemBars()),
                        endOffset,
                        onInsetsChanged
                    )
                )
            }
            insets
        }
    }

    /**
     * Applies margins to a view.
     *
     * Margins that are not specified keep their current value.
     */
    fun View.setMargins(
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null
    ) {
        // This is a no-op when the layout params carry no margins.
        if (layoutParams is ViewGroup.MarginLayoutParams) {

            val params = layoutParams as ViewGroup.MarginLayoutParams

            params.setMargins(left ?: params.leftMargin, top ?: params.topMargin, right ?: params.rightMargin, bottom ?: params.bottomMargin)

            // Mutating params in place does not trigger layout, so a relayout is requested here.
            requestLayout()
        }
    }

}
