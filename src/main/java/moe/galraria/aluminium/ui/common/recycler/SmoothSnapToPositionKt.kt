/*
 * Smooth-scrolls a RecyclerView until the item at position sits at the start edge. Until the
 * target view is laid out, the scroller moves in linear 10000 px steps along the layout manager's
 * direction vector. Once the target is found, it replaces the action with one eased scroll whose
 * duration is the linear time divided by 0.3356. Speed per pixel depends on the list's total
 * vertical scroll range, so longer lists scroll more pixels per millisecond.
 */
package moe.galraria.aluminium.ui.common.recycler

import android.animation.TimeInterpolator
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil
import kotlin.math.sqrt
import moe.galraria.convenience.Interpolator
import moe.galraria.convenience.resolveInterpolator

fun RecyclerView.smoothSnapToPosition(position: Int) {
    val smoothScroller = object : LinearSmoothScroller(context) {

        private val targetDistance = 10000

        private val speedScale = 1f

        // The run block yields its last value, the emphasized decelerate interpolator, which eases
        // the final approach in onTargetFound.
        private val interpolator: TimeInterpolator = run {
            val context = this@smoothSnapToPosition.context
            context.resolveInterpolator(Interpolator.emphasizedAccelerateInterpolator)
            context.resolveInterpolator(Interpolator.emphasizedDecelerateInterpolator)
        }

        private val linearInterpolator = LinearInterpolator()

        override fun onTargetFound(
            targetView: View,
            state: RecyclerView.State,
            action: RecyclerView.SmoothScroller.Action
        ) {
            val dx = calculateDxToMakeVisible(targetView, getHorizontalSnapPreference())
            val dy = calculateDyToMakeVisible(targetView, getVerticalSnapPreference())
            // This is the straight-line distance; for example, dx 0 and dy -300 give 300.
            val distance = sqrt((dx * dx + dy * dy).toDouble()).toInt()

            // Deceleration time for the remaining distance
            val time = ceil(calculateTimeForScrolling(distance) / 0.3356).toInt()

            // A time of zero means the distance is zero, and then the action is left unchanged.
            if (time > 0) {
                // The offsets are negated because calculateDxToMakeVisible and
                // calculateDyToMakeVisible return how far the view must move, while scrolling
                // moves content the opposite way.
                action.update(-dx, -dy, time, interpolator as android.view.animation.Interpolator)
            }
        }

        // This returns milliseconds per pixel, which shrinks as the full vertical scroll range
        // grows.
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return 500.0f / this@smoothSnapToPosition.computeVerticalScrollRange()
        }

        override fun getVerticalSnapPreference() = SNAP_TO_START

        override fun getHorizontalSnapPreference() = SNAP_TO_START

        // Runs while the target is not laid out yet. It normalises the direction and schedules a
        // linear 10000 px scroll along it, with speedScale 1 leaving the values unchanged. With no
        // direction, it jumps straight to the position and stops.
        override fun updateActionForInterimTarget(action: RecyclerView.SmoothScroller.Action) {
            var returnVoid = false

            val vector = computeScrollVectorForPosition(targetPosition)

            if (vector != null) {
                if (vector.x != 0f || vector.y != 0f) {
                    // For example, a vector of (0, -2) normalises to (0, -1), giving an interim dy
                    // of -10000.
                    val magnitude = sqrt((vector.x * vector.x + vector.y * vector.y).toDouble()).toFloat()
                    vector.x /= magnitude
                    vector.y /= magnitude
                    // These fields of the base class let it count down the interim distance and
                    // ask for a new interim target when it runs out.
                    mTargetVector = vector
                    mInterimTargetDx = (targetDistance * vector.x).toInt()
                    mInterimTargetDy = (targetDistance * vector.y).toInt()
                    val time = calculateTimeForScrolling(targetDistance)
                    action.update(
                        (mInterimTargetDx * speedScale).toInt(),
                        (mInterimTargetDy * speedScale).toInt(),
                        (time * speedScale).toInt(),
                        linearInterpolator)
                } else {
                    returnVoid = true

                }
            } else {
                returnVoid = true
            }

            if (returnVoid) {
                action.jumpTo(targetPosition)
                stop()
            }
        }

    }

    smoothScroller.apply {
        // targetPosition is set before the scroll starts, and without a layout manager no scroll
        // is started.
        targetPosition = position
    }.also {
        layoutManager?.startSmoothScroll(it)
    }
}
