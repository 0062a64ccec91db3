/*
 * When its transition starts, slides the dialog's menu wrapper up from the preview's bottom edge
 * to its laid-out position and raises its alpha to 1. The starting offset is bounds y plus bounds
 * height minus the wrapper's top; for example, y 600, height 200 and top 300 give a translationY
 * of 500, which animates to 0. Timing uses the theme's long duration, 500 ms if unresolved, with
 * an emphasized decelerate interpolator. It reads dialog.bounds, so placePreview must have run
 * first.
 */
package moe.galraria.aluminium.core.presentation

import android.util.DisplayMetrics

import androidx.transition.Transition

import com.google.android.material.motion.MotionUtils

import kotlin.math.abs

import moe.galraria.aluminium.extensions.Helper
import moe.galraria.convenience.Duration
import moe.galraria.convenience.Interpolator
import moe.galraria.convenience.resolveInterpolator

class PreviewAnimationStartListener internal constructor(
    private val dialog: ContextDialog
) : Transition.TransitionListener {


    override fun onTransitionStart(transition: Transition) {
        val previewDelay = ContextDialog.DEFAULT_STATE

        val verticalPadding = Helper.dpToPx(16)



        val menu = dialog.binding.menuWrapper


        val metrics = DisplayMetrics()
        dialog.window?.windowManager?.defaultDisplay?.getMetrics(metrics)

        val top = dialog.bounds.location.y + dialog.bounds.height
        val startY = top - menu.top

        menu.translationY = startY.toFloat()

        val x = dialog.bounds.location.x

        val metrics2 = DisplayMetrics()
        dialog.window?.windowManager?.defaultDisplay?.getMetrics(metrics2)
        val right = metrics2.widthPixels - x
        val w = right - dialog.bounds.width

        val centerPart = (x - w)
        val center = abs(centerPart)

        val desiredEndX = center / 2

        val endX = 0f

        menu.animate().translationY(endX).alpha(1f)
            .setInterpolator(resolveInterpolator(dialog.context, Interpolator.emphasizedDecelerateInterpolator))
            .setDuration(MotionUtils.resolveThemeDuration(dialog.context, Duration.longDuration1, 500).toLong())
            .start()


    }

    override fun onTransitionEnd(transition: Transition) = Unit

    override fun onTransitionCancel(transition: Transition) = Unit

    override fun onTransitionPause(transition: Transition) = Unit

    override fun onTransitionResume(transition: Transition) = Unit
}
