package moe.galraria.aluminium.v1.features.medialist.domain

/**
 * YearRange(2010, 2015) covers 2010..2015, and a range below single gives an empty range.
 */
data class YearRange(val single : Int, val range : Int?) {
    // Without an upper bound the range covers only the single year
    val intRange = range?.let { single .. it } ?: (single .. single)
}
