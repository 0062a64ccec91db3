/*
 * Provides a popup window that sizes itself to its content view and opens just off an anchor view.
 * The constructor sets focus, tap-outside dismissal, no soft keyboard, no window background and
 * fade transitions. Callers must call setContentView before showAnchored, because showAnchored
 * measures that view to get the popup's width and height. The popup is then shown as a drop-down
 * aligned to the anchor's end edge, shifted 8 dp left and up.
 */
package moe.galraria.aluminium.ui.popup

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.transition.TransitionInflater
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import moe.galraria.aluminium.R
import moe.galraria.aluminium.extensions.Helper

open class Popup(context: Context) : PopupWindow(
    context, null,
    0,
    android.R.style.Widget_Material_PopupMenu,
) {

    /**
     * The non-null assertion throws at construction if no WindowManager can be obtained from the
     * context.
     */
    val windowManager: WindowManager =
        ContextCompat.getSystemService(context, WindowManager::class.java)!!

    init {
        // Being focusable together with outside-touchable lets a tap outside the popup dismiss it.
        isFocusable = true
        isOutsideTouchable = true
        inputMethodMode = INPUT_METHOD_NOT_NEEDED
        // With no background drawable, only what the content view draws is visible.
        setBackgroundDrawable(null)
        enterTransition = TransitionInflater.from(context)
            .inflateTransition(R.transition.fade_in_popup)
        exitTransition = TransitionInflater.from(context)
            .inflateTransition(R.transition.fade_out_popup)

    }

    /**
     * Throws IllegalStateException if no content view has been set.
     */
    fun showAnchored(view: View) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val actualY = location[1]

        val baseY = actualY
        val extraMargin = 8

        val rootView = contentView ?: error("setContentView was not called with a view to display")

        // measure the view
        if (rootView.layoutParams != null && rootView.layoutParams.width >= 0) {
            // A fixed non-negative layout width is enforced exactly. MATCH_PARENT and WRAP_CONTENT
            // are negative, so they fall to the unconstrained branch. Height is always left
            // unbounded.
            rootView.measure(
                View.MeasureSpec.makeMeasureSpec(rootView.layoutParams.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
        } else {
            rootView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
        }

        val popupWidth = rootView.measuredWidth
        val popupHeight = rootView.measuredHeight

        // PopupWindow uses these values as its window size, so they must be set before
        // showAsDropDown.
        width = popupWidth
        height = popupHeight

        val (displayWidth, displayHeight) = if (Build.VERSION.SDK_INT >= 30) {
            val bounds = windowManager.currentWindowMetrics.bounds
            bounds.bottom to bounds.right
        } else {
            val point = Point()

            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getSize(point)
            point.x to point.y
        }

        // On API 30 and later, the status bar height is read from the current window's insets.
        val statusBarHeight = if (Build.VERSION.SDK_INT >= 30) {
            val metrics = windowManager.currentWindowMetrics
            val insets = metrics.windowInsets
                .getInsets(WindowInsets.Type.statusBars())

            insets.top
        } else {
            // Below API 30, a fixed 24 dp converted to pixels is used instead.
            val display = 24

            Helper.dpToPx(display).toInt()
        }

        if (popupHeight <= baseY - statusBarHeight) {
            val popupBottom = baseY + popupHeight
        }

        // With Gravity.END, a negative x offset moves the popup left. A negative y offset lifts it
        // 8 dp so it overlaps the anchor's bottom edge.
        showAsDropDown(
            view,
            -Helper.dpToPx(extraMargin).toInt(),
            -Helper.dpToPx(extraMargin).toInt(),
            Gravity.END
        )

    }
}
