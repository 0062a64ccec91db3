/*
 * Turns one untyped argument into a label, with the integer kind choosing how. Kinds 0 and 1 cast
 * it to a MediaFilter format or status and return its localized name. Kinds 3 and 4 return a
 * narrow seconds or minutes unit string. Kind 2 and every other kind append a styled flair label
 * to a SpannableStringBuilder in place and return Unit. A wrong argument type for the kind throws
 * ClassCastException.
 */
package app.listeners

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import convenience.resources.Token
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.MediaFormatExt
import moe.galraria.aluminium.api.ext.MediaStatusExt
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import moe.galraria.aluminium.utils.res.TypographyAttrs
import moe.galraria.aluminium.utils.res.createTextAppearanceSpan
import moe.galraria.aluminium.utils.res.typographyOf

class FilterLabelFunction(
    private val context: Context,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> MediaFormatExt.getFormatName((p1 as MediaFilter.Format).format, context.resources)
            1 -> MediaStatusExt.getStatusName((p1 as MediaFilter.Status).status, context.resources)
            2 -> {
                val builderFlair = (p1 as SpannableStringBuilder)
                val span = typographyOf(Token).createTextAppearanceSpan(context, TypographyAttrs.flairLabel)
                // start is taken before the space is appended, so the span covers the space and
                // the label. For example, a builder of length 4 plus a two-character label gives
                // the span 4..7. INCLUSIVE_EXCLUSIVE lets text inserted at start take the style,
                // while text appended after end does not.
                val start = builderFlair.length
                builderFlair.append(" ")
                builderFlair.append(context.getString(R.string.Flair_OP))
                val end = builderFlair.length
                builderFlair.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // The Long is narrowed with toInt to pick the plural form, and the format argument is
            // always 0. drop(1) removes the first character of the formatted string.
            3 -> context.resources.getQuantityString(
                R.plurals.Generic_unit_SecondNarrow,
                (p1 as Long).toInt(),
                0,
            ).drop(1)
            4 -> context.resources.getQuantityString(
                R.plurals.Generic_unit_MinuteNarrow,
                (p1 as Long).toInt(),
                0,
            ).drop(1)
            else -> {
                // Same as kind 2, so any unlisted kind also appends the flair label.
                val builderFlair = (p1 as SpannableStringBuilder)
                val span = typographyOf(Token).createTextAppearanceSpan(context, TypographyAttrs.flairLabel)
                val start = builderFlair.length
                builderFlair.append(" ")
                builderFlair.append(context.getString(R.string.Flair_OP))
                val end = builderFlair.length
                builderFlair.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
}
