/*
 * Defines four ways a year filter can compare against its year and maps each case one-to-one onto
 * a MediaFilter.Year.Spanning value.
 */
package moe.galraria.aluminium.featuresexp.browse.media.domain.filters

import java.io.Serializable

sealed interface Equality2 : Serializable {

    data object Exactly : Equality2
    data object OrLess : Equality2
    data object OrMore : Equality2
    /**
     * The other bound is passed unchanged into Spanning.Ranged.
     */
    data class Ranged(val other: Int) : Equality2

    companion object {
        // Maps this equality to the matching year span of the media filter.
        fun Equality2.toSpanning(): MediaFilter.Year.Spanning = when (this) {
            Exactly -> MediaFilter.Year.Spanning.Self
            OrLess -> MediaFilter.Year.Spanning.AndBefore
            OrMore -> MediaFilter.Year.Spanning.AndAfter
            is Ranged -> MediaFilter.Year.Spanning.Ranged(other)
        }
    }
}
