/*
 * Applies per-frame shape and fade changes to list editor rows, and in a third mode moves an
 * Aniloupe rectangle. Four untyped slots and a type code are cast back to concrete types on every
 * frame. Each mode therefore depends on the slot order its creator used, and a wrong type throws
 * ClassCastException.
 */
package app.listeditor

import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.View
import android.widget.ImageView
import moe.galraria.aluminium.extensions.Helper.dpToPx
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorAdapter
import moe.galraria.aluminium.ui.common.Aniloupe

class ShapeAnimationListener(
        val first: Any?,
        val second: Any?,
        val third: Any?,
        val fourth: Any?,
        val type: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Maps to mode 0 with the slots ordered holder, nextHolder, previousHolder, adapter, which is
     * the order the mode 0 branch reads them back in.
     */
    constructor(
            holder: ListEditorAdapter.MediaListViewHolder,
            adapter: ListEditorAdapter,
            nextHolder: ListEditorAdapter.MediaListViewHolder?,
            previousHolder: ListEditorAdapter.MediaListViewHolder?
    ) : this(holder, nextHolder, previousHolder, adapter, 0)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val holder = first as ListEditorAdapter.MediaListViewHolder
                val adapter = fourth as ListEditorAdapter
                val nextHolder = second as ListEditorAdapter.MediaListViewHolder?
                val previousHolder = third as ListEditorAdapter.MediaListViewHolder?
                val size = 8
                val progress = animation.animatedFraction
                // remaining runs from 1 down to 0, so rounded corners shrink. At fraction 0.25 the
                // corners are 0.75 of 8.dpToPx(), and the content alpha, which equals the
                // fraction, is 0.25.
                val remaining = (progress - 1) * -1
                val binding = holder.binding

                // the first and last items keep their outer corners fully rounded
                val top = if (holder.layoutPosition == 0) {
                    size.dpToPx()
                } else {
                    size.dpToPx() * remaining
                }
                val bottom = if (holder.layoutPosition == adapter.models.size - 1) {
                    size.dpToPx()
                } else {
                    size.dpToPx() * remaining
                }
                binding.card.shapeAppearanceModel = adapter.buildShapeAppearance(top = top, bottom = bottom)

                if (nextHolder != null) {
                    binding.content.alpha = (remaining - 1) * -1
                    // The row below loses its top rounding in step with this row. It keeps square
                    // bottom corners unless it is the last model.
                    val nextBottom = if (nextHolder.layoutPosition == adapter.models.size - 1) {
                        size.dpToPx()
                    } else {
                        0.0f
                    }
                    nextHolder.binding.card.shapeAppearanceModel = adapter.buildShapeAppearance(
                        top = size.dpToPx() * remaining,
                        bottom = nextBottom
                    )
                }

                if (previousHolder != null) {
                    val previousBinding = previousHolder.binding
                    var previousTop = 0.0f
                    // The row above keeps a full top radius only when it sits at position 0, while
                    // its bottom radius shrinks.
                    if (previousHolder.layoutPosition == 0) {
                        previousTop = size.dpToPx()
                    }
                    previousBinding.card.shapeAppearanceModel = adapter.buildShapeAppearance(
                        top = previousTop,
                        bottom = size.dpToPx() * remaining
                    )
                    previousBinding.content.alpha = (remaining - 1) * -1
                }
            }
            1 -> {
                val holder = first as ListEditorAdapter.MediaListViewHolder
                val nextHolder = second as ListEditorAdapter.MediaListViewHolder?
                val previousHolder = third as ListEditorAdapter.MediaListViewHolder?
                val adapter = fourth as ListEditorAdapter
                val progress = animation.animatedFraction
                val binding = holder.binding
                val size = 8

                // Mode 1 runs the other way: this row's corners grow from 0 to 8.dpToPx() while
                // its content fades from 1 to 0.
                binding.card.shapeAppearanceModel = adapter.buildShapeAppearance(
                    top = size.dpToPx() * progress,
                    bottom = size.dpToPx() * progress
                )
                val alpha = (progress - 1) * -1
                binding.content.alpha = alpha

                // If there is no row below but there is one above, the row above gains a growing
                // top radius. If there is no row above but there is one below, the row below gains
                // a growing bottom radius and fades with this row. When both neighbours exist,
                // neither is touched.
                if (nextHolder == null && previousHolder != null) {
                    previousHolder.binding.card.shapeAppearanceModel = adapter.buildShapeAppearance(
                        top = size.dpToPx() * progress
                    )
                }
                if (nextHolder != null) {
                    val nextBinding = nextHolder.binding
                    if (previousHolder == null) {
                        nextBinding.card.shapeAppearanceModel = adapter.buildShapeAppearance(
                            bottom = size.dpToPx() * progress
                        )
                        nextBinding.content.alpha = alpha
                    }
                }
            }
            else -> {
                val aniloupe = first as Aniloupe
                val rectF = second as RectF
                val endRect = third as RectF
                val view: View = fourth as ImageView
                // Any other mode reads the animated value as a Float, so the animator must produce
                // floats. The current rect's top-left is moved to the point Aniloupe.lerp derives
                // from the start and end rects, keeping the rect's size, and then a redraw and a
                // bounds update are requested.
                val `val` = animation.animatedValue as Float
                val l = Aniloupe.lerp(`val`, rectF.left, endRect.left)
                val t = Aniloupe.lerp(`val`, rectF.top, endRect.top)
                aniloupe.currentRect.offsetTo(l, t)
                view.postInvalidateOnAnimation()

                aniloupe.updateBounds()
            }
        }
    }
}
