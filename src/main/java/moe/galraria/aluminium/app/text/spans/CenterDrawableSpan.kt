package moe.galraria.aluminium.app.text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenterDrawableSpan(
    drawable: Drawable,
    verticalAlignment: Int,
) : ImageSpan(drawable, verticalAlignment) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // save and restore keep the translate from affecting later draws on this canvas.
        canvas.save()
        paint.fontMetrics

        // Line top plus half the line height minus half the drawable height: a line of 40 and a
        // drawable of 20 give an offset of 10 below the line's top.
        val transY: Int = top + (bottom - top) / 2 - ((drawable.bounds.bottom - drawable.bounds.top) / 2)
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
