/*
 * Leaves a gap of gapHeight above chosen rows of a RecyclerView and paints it in one color.
 * getItemOffsets reserves the space and onDraw fills it, and both ask gapPredicate the same
 * question per child. The row at adapter position 0 never gets a gap.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.list.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GapDecoration(
    color: Int,
    private val gapHeight: Int,
    val gapPredicate: (position: Int) -> Boolean
): RecyclerView.ItemDecoration() {
    /**
     * paintAlpha keeps the color's own alpha, so scaling it per child in onDraw does not compound
     * across frames.
     */
    private val paint: Paint = Paint().apply { this.color = color }
    private val paintAlpha: Int = paint.alpha

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Skip if first item
        if (parent.getChildAdapterPosition(view) == 0) return

        // The predicate gets the child's index among attached views, not its adapter position,
        // unlike the position-0 check above.
        val index = parent.indexOfChild(view)

        if (gapPredicate(index)) {
            outRect.top = gapHeight
            return
        }

        outRect.top = 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)

            if (parent.getChildAdapterPosition(child) == 0) continue

            if (!gapPredicate(i)) continue

            // The rect sits just above the child and follows translationY, so the gap moves with
            // item animations.
            val top = child.top + child.translationY - gapHeight
            val bottom = child.top + child.translationY

            // Set opacity to child view's
            paint.alpha = (paintAlpha * child.alpha).toInt()

            c.drawRect(
                Rect(
                    0, // TODO: respect child paddings
                    top.toInt(),
                    parent.width,
                    bottom.toInt()
                ),
                paint
            )
        }
    }
}
