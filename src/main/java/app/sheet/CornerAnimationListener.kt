/*
 * Animates the corner radii of a GelcapView's card indicator. The index of the segment decides
 * whether its start and end corners run from startRadius toward endRadius or the reverse. On each
 * frame the radii are recomputed from the animator's fraction and applied to a fresh copy of
 * shapeAppearance, and the result is assigned to the indicator.
 */
package app.sheet

import android.animation.ValueAnimator
import com.google.android.gms.internal.play_billing.a_2
import com.google.android.material.shape.ShapeAppearanceModel
import moe.galraria.aluminium.core.presentation.GelcapView

class CornerAnimationListener(
    private val animator: ValueAnimator,
    private val index: Int,
    private val startRadius: Float,
    private val endRadius: Float,
    private val gelcapView: GelcapView,
    private val shapeAppearance: ShapeAppearanceModel,
    private val applyStart: Boolean,
    private val applyEnd: Boolean,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animationRatio = animator.animatedFraction
        // For the first segment the pair is (startRadius, endRadius), otherwise swapped. Both
        // values go with the fraction into a_2.a.
        val radiusStart1 = if (index == 0) startRadius else endRadius
        val radiusStart2 = if (index != 0) startRadius else endRadius
        val radiusStartCurrent = a_2.a(radiusStart1, radiusStart2, animationRatio, radiusStart2)
        val lastIndex = gelcapView.segmentCount - 1
        // The same selection, keyed on the last segment: lastIndex is segmentCount - 1.
        val radiusEnd1 = if (index == lastIndex) startRadius else endRadius
        val radiusEnd2 = if (index != lastIndex) startRadius else endRadius
        val radiusEndCurrent = a_2.a(radiusEnd1, radiusEnd2, animationRatio, radiusEnd2)
        val view = gelcapView.cardIndicator
        // Each frame starts from the stored model, so corners from earlier frames never
        // accumulate.
        val sa = shapeAppearance.toBuilder()
        if (applyStart) {
            gelcapView.applyStartCorners(sa, radiusStartCurrent)
        }
        if (applyEnd) {
            gelcapView.applyEndCorners(sa, radiusEndCurrent)
        }
        view.shapeAppearanceModel = sa.build()
    }
}
