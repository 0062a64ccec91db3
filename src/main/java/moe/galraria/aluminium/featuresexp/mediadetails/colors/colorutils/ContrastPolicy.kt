/*
 * Describes how a tone is picked against a color: a contrast threshold with a preferred tone, or
 * best match.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.colors.colorutils

internal sealed class ContrastPolicy {
    data class Threshold(
        val threshold: Double = 3.0,
        val bias: ColorTone = ColorTone.Light,
    ) {
        constructor(threshold: Int) : this(threshold.toDouble())
    }
    data object BestMatch
}
