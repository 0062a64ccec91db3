/*
 * Sets the text size of heading-styled text for both measuring and drawing, so line layout and
 * rendering agree. Levels with a mapped sp size get that size converted through the system display
 * metrics; any other level multiplies the paint's current size by its font scale.
 */
package moe.galraria.aluminium.app.text.spans.heading

import android.content.res.Resources
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.TypedValue
import moe.galraria.aluminium.app.text.spans.SimpleLineHeightSpan

open class HeadingSpan : MetricAffectingSpan(), SimpleLineHeightSpan {

    /**
     * Must be set before layout, since both paint updates read it.
     */
    lateinit var level: HeadingLevel

    // Text sizes in sp per heading level; a level without an entry scales the paint's current text size.
    private val levelSizes = mapOf(
        HeadingLevel.H1 to 28,
        HeadingLevel.H2 to 22,
        HeadingLevel.H3 to 20,
        HeadingLevel.H4 to 18,
        HeadingLevel.H5 to 16
    )

    private fun applyLevelTextSize(paint: TextPaint){
        paint.isFakeBoldText = false
        val customTextSize = levelSizes[level]
        paint.textSize = customTextSize?.let {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                it.toFloat(),
                Resources.getSystem().displayMetrics);
        } ?: (paint.textSize * level.fontScale.toFloat())
    }

    override fun updateDrawState(ds: TextPaint?){
        if (ds != null) applyLevelTextSize(ds)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyLevelTextSize(textPaint)
    }
}
