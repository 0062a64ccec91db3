/*
 * Makes a heading line taller by multiplying its font descent and bottom by an integer ratio.
 * Implementers must be HeadingSpan, since the cast throws otherwise.
 */
package moe.galraria.aluminium.app.text.spans

import android.graphics.Paint
import android.text.Spanned
import android.text.TextPaint
import android.text.style.LineHeightSpan
import moe.galraria.aluminium.app.text.spans.heading.HeadingSpan

interface SimpleLineHeightSpan : LineHeightSpan.WithDensity {
    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        top: Int,
        bottom: Int,
        fm: Paint.FontMetricsInt,
        paint: TextPaint,
    ) {
        this as HeadingSpan
        val spanEnd = (text as Spanned).getSpanEnd(this)
        // Only the line that contains the span's end is changed.
        if (start > spanEnd || spanEnd > end) return
        // toInt truncates, so a scale of 1.5 at density 2.0 gives 3, and any product below 1 gives
        // 0 and zeroes descent and bottom.
        val ratio = (this.level.fontScale * paint.density).toInt()
        fm.descent *= ratio
        fm.bottom *= ratio
    }

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        top: Int,
        bottom: Int,
        fm: Paint.FontMetricsInt,
    ) {
        throw IllegalStateException("Should never get called as long as the other chooseHeight() is overridden.")
    }
}
