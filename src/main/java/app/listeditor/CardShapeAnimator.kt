/*
 * Animates a list editor card's corner radii and content opacity from the animator's fraction,
 * using the direction code to pick which corners grow; the adapter supplies buildShapeAppearance
 * through the with scope.
 */
package app.listeditor

import android.animation.ValueAnimator
import moe.galraria.aluminium.extensions.Helper.dpToPx
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorAdapter

class CardShapeAnimator(
        val direction: Int,
        val holder: ListEditorAdapter.MediaListViewHolder,
        val adapter: ListEditorAdapter
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) = with(holder.binding) {
        with(adapter) {
            val size = 8
            val progress = animation.animatedFraction

            // Radii grow from 0 to 8.dpToPx(). At fraction 0.25 they are a quarter of that, and
            // content alpha is 0.75. Any other direction code changes nothing.
            when (direction) {
                -1 -> card.shapeAppearanceModel = buildShapeAppearance(
                    top = size.dpToPx() * progress
                )
                -2 -> {
                    card.shapeAppearanceModel = buildShapeAppearance(
                        top = size.dpToPx() * progress,
                        bottom = size.dpToPx() * progress
                    )
                    content.alpha = (progress - 1) * -1
                }
                1 -> {
                    card.shapeAppearanceModel = buildShapeAppearance(
                        bottom = size.dpToPx() * progress
                    )
                    content.alpha = (progress - 1) * -1
                }
            }

            Unit
        }
    }
}
