/*
 * Turns media filters into display text. formatExcludable wraps caller-produced text in a
 * strikethrough span unless the filter is included, and returns an immutable SpannedString.
 * formatNumeric picks a one-value or two-value phrasing from the filter's equality. Single values
 * get wrapped in or-more or or-less resource strings. Both are inline with crossinline lambdas, so
 * the callbacks are inlined at the call site but cannot return from the caller.
 */
@file:JvmName("FormatKt")

package moe.galraria.aluminium.featuresexp.browse.media.ui.filters

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import kotlin.math.max
import kotlin.math.min
import moe.galraria.aluminium.R
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.Equality2
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.Include
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter

inline fun MediaFilter.Excludable.formatExcludable(
    crossinline function: (MediaFilter.Excludable) -> String
) : SpannedString {
    val text = function(this)

    return SpannableStringBuilder().apply {
        // Only Include.In skips the span; any other value is struck through.
        if (this@formatExcludable.include == Include.In) {
            append(text)
        } else {
            // Excluded filters are shown struck through
            val strikethrough = StrikethroughSpan()
            val start = length
            append(text)
            // start is captured before appending, so the span covers exactly the appended text.
            setSpan(strikethrough, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }.let(::SpannedString)
}

inline fun formatNumeric(
    context: Context,
    numeric: MediaFilter.Numeric2,
    crossinline selectOne: (Int) -> String,
    crossinline selectTwo: (Int, Int) -> String
) : String {
    val builder = StringBuilder()

    // This single-value text serves the Exactly, OrMore and OrLess branches. The Ranged branch
    // formats from its own pair instead.
    val text = selectOne(numeric.count)

    when (val equality = numeric.equality) {
        Equality2.Exactly -> {
            builder.append(text)
        }
        Equality2.OrMore -> {
            builder.append(context.getString(R.string.explore_numeric_orMore, text))
        }
        Equality2.OrLess -> {
            builder.append(context.getString(R.string.explore_numeric_orLess, text))
        }
        is Equality2.Ranged -> {
            // The bounds are ordered so selectTwo always gets low then high. For example, count 10
            // with other 3 gives selectTwo(3, 10).
            val one = min(numeric.count, equality.other)
            val two = max(numeric.count, equality.other)
            builder.append(selectTwo(one, two))
        }
    }

    return builder.toString()
}
