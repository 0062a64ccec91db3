/*
 * Toggles a spoiler's paired paint span on tap and redraws the view so the new colors show.
 */
package moe.galraria.aluminium.app.text.markwon

import android.text.Selection
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class SpoilerClickableSpan(val spoilerSpan: SpoilerPaintSpan) : ClickableSpan() {
    override fun onClick(widget: View) {
        spoilerSpan.revealed = !spoilerSpan.revealed
        widget.postInvalidateOnAnimation()
        val spannable = (widget as? TextView)?.text as? Spannable
        // Collapses the selection to a cursor at index 0 when the view's text is spannable.
        spannable?.let { Selection.setSelection(it, 0) }
    }
}
