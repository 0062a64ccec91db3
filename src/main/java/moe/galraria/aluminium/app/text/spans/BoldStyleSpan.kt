/*
 * A StyleSpan fixed to bold, with no other state or behavior.
 */
package moe.galraria.aluminium.app.text.spans

import android.graphics.Typeface
import android.text.style.StyleSpan

class BoldStyleSpan : StyleSpan(Typeface.BOLD)
