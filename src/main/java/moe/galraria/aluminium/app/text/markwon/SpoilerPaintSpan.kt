/*
 * Paints spoiler text in theme colors, hidden or revealed according to a flag that the paired
 * clickable span flips.
 */
package moe.galraria.aluminium.app.text.markwon

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.CharacterStyle
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor

class SpoilerPaintSpan(val context: Context) : CharacterStyle() {
    /**
     * Starts hidden; the flag is read on every draw pass.
     */
    var revealed = false
    override fun updateDrawState(paint: TextPaint?) {
        if (revealed) {
            paint?.bgColor = context.resolveColor(TonalColor.revealedBackground)
            paint?.color = context.resolveColor(TonalColor.revealedText)
        } else {
            paint?.bgColor = context.resolveColor(TonalColor.hiddenBackground)
            // Transparent glyphs over the hidden background conceal the text while it keeps its
            // width.
            paint?.color = Color.TRANSPARENT
        }
    }
}
