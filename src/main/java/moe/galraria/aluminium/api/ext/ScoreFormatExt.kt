/*
 * Gives the top of a score format's scale as text; label and formatted are other names for the
 * same lookup.
 */
package moe.galraria.aluminium.api.ext

import moe.galraria.aluminium.type.ScoreFormat

/**
 * The highest score of a format, as shown after a score: "100", "10", "5" or "3". An unknown
 * format gives an empty text.
 */
object ScoreFormatExt {
    fun maxScoreString(format: ScoreFormat): String = when (format) {
        ScoreFormat.POINT_100 -> "100"
        // Both ten-point formats share the top of 10.
        ScoreFormat.POINT_10_DECIMAL, ScoreFormat.POINT_10 -> "10"
        ScoreFormat.POINT_5 -> "5"
        ScoreFormat.POINT_3 -> "3"
        else -> ""
    }

    /**
     * label and formatted return exactly what maxScoreString returns.
     */
    fun label(format: ScoreFormat): String = maxScoreString(format)

    fun formatted(format: ScoreFormat): String = maxScoreString(format)
}
