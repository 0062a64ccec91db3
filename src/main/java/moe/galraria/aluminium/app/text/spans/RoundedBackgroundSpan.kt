package moe.galraria.aluminium.app.text.spans

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import android.util.Log
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.materialColor

/**
 * Draws the text on a rounded rectangle. With splitNumbers, the length of the last digit run is
 * drawn at the end in a faded colour.
 */
class RoundedBackgroundSpan(
    val context: Context,
    private val splitNumbers: Boolean,
    private val textColor: Int?,
    private val backgroundColor: Int?
) : ReplacementSpan() {

    private val horizontalPadding = Helper.dpToPx(6)
    private val leftMargin = Helper.dpToPx(0)

    private val cornerRadius = Helper.dpToPx(6)

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {

        // calculated from getSize essentially
        // we just put it here so that we can be sure we work with the correct value
        val availableWidth = paint.measureText(text?.subSequence(start, end)?.toString())
        // The box is always 20dp tall, whatever the text size.
        val height = Helper.dpToPx(20)

        // draw background
        // remaining on both sides to be able to position the rectangle centered
        // will be negative if the text does not fit in the rectangle, so only its size is used
        // note that y is the "baseline" of the text
        // for rectangle, we need at least the ascent and descent
        // the ascent is negative so y + ascent is the top of the text (at least where it's below baseline)
        // the descent is positive so y + descent is the bottom of the text, where characters such as "pq" stick out
        val fontMetrics = paint.fontMetrics
        val textHeight = fontMetrics.descent - fontMetrics.ascent
        // Half the gap between the text height and the box, kept positive. Text 14 and box 20 give
        // 3, so the rectangle spans 20 around the text.
        var remaining = (textHeight - height) / 2
        if (remaining < 0) remaining *= -1
        Log.d("TAG", "height $textHeight | remain $remaining | top ${y + fontMetrics.ascent} | bottom ${y + fontMetrics.descent}")
        val left = x + leftMargin
        val rect = RectF(
            /* left = */ left,
            /* top = */ y + fontMetrics.ascent - remaining,
            /* right = */ left + availableWidth + horizontalPadding + horizontalPadding,
            /* bottom = */ y + fontMetrics.descent + remaining
        )
        // A null colour falls back to the theme's container colour.
        paint.color = backgroundColor ?: context.materialColor(TonalColor.container)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        // draw text
        if (splitNumbers) {
            val digit = "[0-9]+".toRegex()
            // Digits are searched only within start..end.
            val digits = digit.findAll(text?.subSequence(start, end) ?: "").map(MatchResult::value).toList()
            if (digits.isNotEmpty()) {
                // For example, "Mod 12" has a last run of length 2, so the final 2 characters of
                // the span are drawn faded.
                val last = digits.last().length

                // draw normal
                paint.color = textColor ?: context.materialColor(TonalColor.onContainer)
                val position = left + horizontalPadding
                canvas.drawText(
                    /* text = */ text ?: "",
                    /* start = */ start,
                    /* end = */ end - last,
                    /* x = */ position,
                    /* y = */ y.toFloat(),
                    /* paint = */ paint
                )

                // draw subtle
                val position2 = (position + paint.measureText(
                    (text ?: "").subSequence(
                        start,
                        end - last
                    ).toString()
                ))

                // Same text colour at 54% alpha.
                paint.color =
                    Helper.withAlpha(textColor ?: context.materialColor(TonalColor.onContainer), 0.54f)
                canvas.drawText(
                    text ?: "", end - last, end, position2, y.toFloat(), paint
                )
                // Returns early so the plain draw below does not paint over the split text.
                return
            }
        }
        paint.color = textColor ?: context.materialColor(TonalColor.onContainer)
        canvas.drawText(
            text ?: "", start, end, left + horizontalPadding, y.toFloat(), paint
        )
    }

    /**
     * The width must equal what draw uses: text width plus the margin plus padding on both sides.
     * Otherwise the box overflows its reserved space.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val textWidth = paint.measureText(text?.subSequence(start, end).toString())
        return (textWidth + leftMargin + horizontalPadding + horizontalPadding).toInt()
    }
}
