/*
 * Converts MediaFilter values into the bound-style inputs that MediaQueryInput carries. Numeric
 * filters become EqualityInt bounds that exclude their endpoints, so each inclusive count is
 * widened by one. Year filters become a start/end FuzzyDate pair whose end is the year after the
 * last included one. A null filter yields empty bounds.
 */
@file:JvmName("MediaQueryInputKt")

package moe.galraria.aluminium.featuresexp.browse.media.data

import kotlin.Pair
import moe.galraria.aluminium.core.domain.FuzzyDate
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.Equality2
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter

/**
 * Passes each count through unchanged.
 */
internal fun MediaFilter.Numeric2?.numericToEqualityInt() = mapNumeric { it }

/**
 * Converts a numeric filter into exclusive greater/lesser bounds,
 * applying [map] to the filter's count first.
 */
internal fun MediaFilter.Numeric2?.mapNumeric(
    map: (Int) -> Int
): EqualityInt = when (val n = this) {
    null -> EqualityInt()
    else -> when (val equality = n.equality) {
        Equality2.Exactly -> EqualityInt(exactly = map(n.count))
        Equality2.OrLess -> EqualityInt(lesser = map(n.count) + 1)
        // For example, OrMore with count 5 gives greater = 4, so 5 itself still matches.
        Equality2.OrMore -> EqualityInt(greater = map(n.count) - 1)
        is Equality2.Ranged -> {
            // Ranged endpoints may arrive in either order: count 8 with other 3 yields greater 2
            // and lesser 9.
            val min = minOf(n.count, equality.other)
            val max = maxOf(n.count, equality.other)
            EqualityInt(
                greater = map(min) - 1,
                lesser = map(max) + 1,
            )
        }
    }
}

internal fun MediaFilter.Year?.yearRange(): Pair<FuzzyDate?, FuzzyDate?> {
    val y = this ?: return null to null
    val start = y.year
    return when (val s = y.spanning) {
        MediaFilter.Year.Spanning.Self ->
            FuzzyDate(start, null, null) to FuzzyDate(start + 1, null, null)
        MediaFilter.Year.Spanning.AndAfter -> FuzzyDate(start, null, null) to null
        // For example, year 2020 with AndBefore sets only an end of 2021, so all of 2020 is still
        // included.
        MediaFilter.Year.Spanning.AndBefore -> null to FuzzyDate(start + 1, null, null)
        is MediaFilter.Year.Spanning.Ranged -> {
            val min = minOf(start, s.end)
            val max = maxOf(start, s.end)
            FuzzyDate(min, null, null) to FuzzyDate(max + 1, null, null)
        }
    }
}
