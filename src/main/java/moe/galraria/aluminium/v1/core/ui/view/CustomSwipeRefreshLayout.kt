/*
 * A swipe-to-refresh layout that makes two changes. On API 30 and above, it moves the refresh
 * spinner below the status bar once, if the window has a display cutout. It also stops
 * intercepting a gesture as soon as the horizontal drag passes the touch slop, so horizontally
 * scrolling children keep the touch. The per-gesture state is set on ACTION_DOWN and read on later
 * ACTION_MOVE events.
 */
package moe.galraria.aluminium.v1.core.ui.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.WindowInsets
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class CustomSwipeRefreshLayout(context: Context, attrs: AttributeSet) : SwipeRefreshLayout(context, attrs) {

    private val touchSlop =
        ViewConfiguration.get(context).scaledTouchSlop

    private var touchDownX = 0f
    private var hasPassedTouchSlop = false
    private var insetsApplied = false

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // WindowInsets.Type needs API 30, so older versions keep the default handling.
        if (Build.VERSION.SDK_INT < 30) {
            return super.onApplyWindowInsets(insets)
        }

        val statusBarInsets = insets.getInsets(WindowInsets.Type.statusBars())

        // The end offset is rebuilt from progressViewEndOffset, so applying it twice would add the
        // inset again. For example, top=80 and end=64 gives 144, then 224 on a second pass. The
        // flag keeps the shift to one time per view.
        if (rootWindowInsets?.displayCutout != null && !insetsApplied) {
            insetsApplied = true
            setProgressViewOffset(
                true,
                statusBarInsets.top,
                statusBarInsets.top + progressViewEndOffset
            )
        }

        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
    

    // Horizontal drags beyond the touch slop are left to the children instead of starting a refresh
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only X is recorded, so vertical movement is still judged by the parent class.
                touchDownX = MotionEvent.obtain(ev).x
                // Reset on every new gesture, so the latch below lasts only until the next
                // ACTION_DOWN.
                hasPassedTouchSlop = false
            }
            MotionEvent.ACTION_MOVE -> {
                val delta = abs(ev.x - touchDownX)
                // Once the latch is set, it stays set, so a drag that comes back within the slop
                // is still not intercepted.
                if (hasPassedTouchSlop || delta > touchSlop) {
                    hasPassedTouchSlop = true

                    // Returns without calling super, so the parent class does not see these move
                    // events.
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

}
