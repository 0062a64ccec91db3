/*
 * Animates a view's scale on both axes together and uses the same from factor for appearing and
 * disappearing. Both callbacks build their animator through scale, which sets the starting scale
 * on the view before returning.
 */
package moe.galraria.aluminium.v1.features.medialist.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionValues
import androidx.transition.Visibility

/**
 * Grows appearing views from [from] times their size to full size, and shrinks disappearing views
 * back to it.
 */
internal class Scale(private val from: Float) : Visibility() {

    override fun onAppear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator = scale(view, from, 1f)

    override fun onDisappear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator = scale(view, 1f, from)

    private fun scale(view: View, start: Float, end: Float): Animator {
        // The start scale is applied to the view immediately, not only when the animator begins,
        // so the view does not appear at its end size before the animation starts.
        view.scaleX = start
        view.scaleY = start
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, start, end),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, start, end)
        )
    }
}
