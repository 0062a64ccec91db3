/*
 * Draws a divider over the list under each attached child except the last, and can reserve the
 * divider's height below every item. Start padding comes from a per-index function and visibility
 * from a predicate, and both get the child's index among the attached children, not its adapter
 * position. The divider fades with the child's alpha and follows its translationY, so it tracks
 * animating items.
 */
package moe.galraria.aluminium.ui.common.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import moe.galraria.aluminium.R

@Suppress("DEPRECATION")
class DividerDecoration(
    context: Context,
    private val paddingStart: (Int) -> Int,
    private val paddingEnd: Int,
    private val makeSpace: Boolean,
    private val dividerVisibility: (Int) -> Boolean,
) : RecyclerView.ItemDecoration() {

    private val divider = ResourcesCompat.getDrawable(context.resources, R.drawable.divider, context.theme)!!
    private val dividerAlt = ResourcesCompat.getDrawable(context.resources, R.drawable.divider, context.theme)!!
    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (makeSpace) {
            // The divider's intrinsic height is added as a bottom offset to every item, the last
            // one included.
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {}

    override fun onDrawOver(canvas: Canvas, view: RecyclerView, state: RecyclerView.State) {
        // The loop stops one short of childCount, so nothing is drawn after the last attached
        // child.
        for (i in 0 until view.childCount - 1) {
            // Saving and restoring the canvas limits the clip below to this one child's pass.
            val saveCount = canvas.save()
            var left = paddingStart(i)
            val right: Int
            // With clipToPadding the divider is inset by the parent's padding and clipped to the
            // padded area; otherwise it spans from paddingStart to the width minus paddingEnd.
            if (view.clipToPadding) {
                left += view.paddingLeft
                // clipRect for the parent space below the item decoration to ensure that the
                // decoration isn't drawn outside the boundaries for animating children.
                right = view.width - view.paddingRight - paddingEnd
                canvas.clipRect(left, view.paddingTop, right, view.height - view.paddingBottom)
            } else {
                right = view.width - paddingEnd
            }
            if (dividerVisibility(i)) {
                val child = view.getChildAt(i)
                // A child alpha of 0.5 gives 0xFF × 0.5 = 127.5, which rounds to 128.
                divider.alpha = (0xFF * child.alpha).roundToInt()
                dividerAlt.alpha = (0xFF * child.alpha).roundToInt()
                view.getDecoratedBoundsWithMargins(child, bounds)
                // For example, bounds.bottom 200, translationY 10.4 and a 2 px divider give
                // divider bounds from 208 to 210.
                val bottom: Int = bounds.bottom + child.translationY.roundToInt()
                divider.setBounds(left, bottom - divider.intrinsicHeight, right, bottom)
                divider.draw(canvas)
            }
            canvas.restoreToCount(saveCount)
        }
    }
}
