/*
 * Draws a horizontal divider beneath RecyclerView rows, indented from the left by a fixed inset.
 * getItemOffsets reserves a strip the divider's intrinsic height below each row, and onDraw paints
 * the drawable into that strip. Each divider follows its row's translation and alpha, so it moves
 * and fades with animated rows.
 */
package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import moe.galraria.aluminium.R
import moe.galraria.convenience.requireDrawable

class DividerDecoration(context: Context, private val leftInset: Int) : RecyclerView.ItemDecoration() {
    private val divider = context.requireDrawable(R.drawable.divider)
    /**
     * Reused for every child on each draw rather than allocating a Rect per row.
     */
    private val decorBounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The strip is reserved for every row, including the last attached child, though onDraw
        // paints nothing there.
        outRect.set(0, 0, 0, divider.intrinsicHeight)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        Log.d("dd", "onDraw | animator: null")

        val saved = canvas.save()
        var left = leftInset
        val right: Int
        // With clipToPadding, dividers stop at the right padding and are clipped out of the padded
        // area; otherwise they run to the full width.
        if (parent.clipToPadding) {
            left += parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            right = parent.width
        }

        // The last child gets no divider
        val childCount = parent.childCount - 1

        // With 5 attached children, indices 0 to 3 get dividers; with no children the count is -1
        // and nothing is drawn.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // View alpha 0 to 1 is scaled to the drawable's 0 to 255 range, e.g. 0.5 gives 128.
            val alpha = (child.alpha * 255).roundToInt()

            divider.alpha = alpha

            parent.getDecoratedBoundsWithMargins(child, decorBounds)

            // Decorated bounds include the reserved strip but not translationY, so the translation
            // is added to keep the divider attached to a moving row.
            val dividerHeight = decorBounds.bottom + child.translationY.roundToInt()
            divider.setBounds(left, dividerHeight - divider.intrinsicHeight, right, dividerHeight)
            divider.draw(canvas)
        }
        // The clip must not carry into the rows, which RecyclerView draws after onDraw.
        canvas.restoreToCount(saved)
    }
}
