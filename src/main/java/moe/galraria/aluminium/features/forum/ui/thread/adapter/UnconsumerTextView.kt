/*
 * Lets a row react to taps on its text while links inside the text still work. onTouchEvent resets
 * linkHit, lets TextView hand the event to the movement method, and reports the event as handled
 * only when LocalLinkMovementMethod flagged a link. A DOWN that returns false gets no later events
 * of its gesture, so the parent handles the whole tap.
 */
package moe.galraria.aluminium.features.forum.ui.thread.adapter

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.Touch
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose links stay clickable while every other touch goes on to its parent, so a tap
 * on the text still reaches the row's own click listener.
 */
class UnconsumerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Set by LocalLinkMovementMethod when the current touch lands on a link.
     */
    var linkHit = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Reset on every event so a flag from an earlier touch can't carry into this one.
        linkHit = false
        val handled = super.onTouchEvent(event)
        // With the local movement method only a touch on a link is consumed.
        return if (movementMethod is LocalLinkMovementMethod) linkHit else handled
    }

    /**
     * Follows a link under the finger and leaves other touches unhandled.
     */
    class LocalLinkMovementMethod : LinkMovementMethod() {
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            val action = event.action
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                // Moves and cancels go straight to Touch, which handles scrolling of the text.
                return Touch.onTouchEvent(widget, buffer, event)
            }
            val layout = widget.layout ?: return false
            // Turns view coordinates into layout coordinates: a tap at x 50 with 16 px left
            // padding and no scroll lands at 34.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val line = layout.getLineForVertical(y)
            val offset = layout.getOffsetForHorizontal(line, x.toFloat())
            // A zero-length range returns the spans covering the offset; only the first one found
            // is used.
            val link = buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
            if (link == null) {
                // Drops any highlight left by an earlier DOWN on a link.
                Selection.removeSelection(buffer)
                Touch.onTouchEvent(widget, buffer, event)
                return false
            }
            if (action == MotionEvent.ACTION_UP) {
                link.onClick(widget)
            } else {
                // On DOWN the link's whole range is selected, which highlights it.
                Selection.setSelection(buffer, buffer.getSpanStart(link), buffer.getSpanEnd(link))
            }
            (widget as? UnconsumerTextView)?.linkHit = true
            return true
        }

        companion object {
            /**
             * Renames the getter on the JVM so it doesn't clash with getInstance below.
             */
            @get:JvmName("instanceValue")
            private val instance by lazy { LocalLinkMovementMethod() }

            @JvmStatic
            fun getInstance(): LocalLinkMovementMethod = instance
        }
    }
}
