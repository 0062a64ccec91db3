/*
 * Serves two roles, set by its constructor arguments. As an accessibility command, owner is a
 * SideSheetBehavior and state is the sheet state to set. As an insets listener, owner is the
 * ReplyEditorActivity and state is a base peek height in pixels. Each insets pass pads the scroll
 * view and rail, scrolls toward the caret when the keyboard is up, and sets the bottom sheet's
 * peek and maximum heights. The cast in each method throws if owner does not fit that role.
 */
package app.browse.args

import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.google.android.material.sidesheet.SideSheetBehavior
import moe.galraria.aluminium.dev.getCaretLocation
import moe.galraria.aluminium.extensions.Helper.dpToPx
import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity

class WindowInsetsHandler(private val state: Int, private val owner: Any) : OnApplyWindowInsetsListener, AccessibilityViewCommand {

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val beh: SideSheetBehavior<*> = (owner as SideSheetBehavior<*>)
        beh.setState(state)
        return true
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = owner as ReplyEditorActivity

        val logo = 56
        val il = 64

        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
        val imeHeight = insets.bottom
        val imeVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime())

        val insets2 = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val navHeight = insets2.bottom


        // final offset should increase when ime is visible....
        activity.binding.scrollView.apply {
            val keyboardDims = if (imeVisible) imeHeight else navHeight
            // Bottom padding is the keyboard or navigation bar height plus 160dp, so at density 2
            // with an 800px keyboard it is 800 + 112 + 208 = 1120px.
            val newOffset = keyboardDims + logo.dpToPx().toInt() + (32 + 72).dpToPx().toInt()
            setPadding(paddingLeft, paddingTop, paddingRight, newOffset)
        }

        fun getCaretY(e2: EditText): Int {
            val caretLocation = e2.getCaretLocation()
            var y = 0
            // With no caret location, y stays 0.
            if (caretLocation != null) {
                y = caretLocation.y
            }
            return y
        }

        // scenario 1: ime finished showing
        // scenario 2: ime finished hiding
        if (imeVisible) { // 1
            // scroll to where the caret is placed
            val y = getCaretY(activity.binding.editor)

            Log.d("TAG", "Y $y")

            val scrollNeeded = y - (56).dpToPx().toInt()
            Log.d("TAG", "scroll Y $scrollNeeded")

            activity.binding.scrollView.apply {
                val currentScrollX = scrollX
                val currentScrollY = scrollY
                // The deltas are measured from the current position, so the view ends at x 0 and
                // at y 56dp above the caret.
                val scrollX = 0 - currentScrollX
                val scrollY = scrollNeeded - currentScrollY
                smoothScrollBy(scrollX, scrollY)
            }

            // raise the sheet's peek height above the keyboard
            activity.bottomSheetBehavior.setPeekHeight(state + imeHeight, true)

            // set rail padding to the full imeHeight
            activity.binding.rail.apply {
                setPadding(paddingLeft, paddingTop, paddingRight, imeHeight)
            }
        } else { // 2
            // With the keyboard hidden, the peek height drops back to the base plus the navigation
            // bar inset.
            activity.bottomSheetBehavior.setPeekHeight(state + navHeight, true)

            // reset rail padding to the navigation bar height
            activity.binding.rail.apply {
                setPadding(paddingLeft, paddingTop, paddingRight, navHeight)
            }
        }

        run {
            val location = activity.binding.editor.getCaretLocation()
            if (location != null) {
                Log.d("TAG", "loc $location")
            }
        }

        activity.bottomSheetBehavior.apply {
            val metrics = DisplayMetrics()
            activity.window?.windowManager?.defaultDisplay?.getMetrics(metrics)
            // Caps the sheet at the screen height minus the status bar, the navigation bar and
            // 64dp, so 2400 - 100 - 60 - 128 = 2112px at density 2.
            maxHeight = metrics.heightPixels - insets2.top - navHeight - il.dpToPx().toInt()
        }


        // The insets are returned as received, so other listeners still get them.
        return windowInsets
    }

}
