/*
 * Turns a slider position into a score label for the given score format.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import kotlin.math.roundToInt
import moe.galraria.aluminium.type.ScoreFormat

internal fun formatScore(
    progress: Float,
    format: ScoreFormat?,
): String {
    val round1 = progress.roundToInt()
    val round10 = (progress * 10f).roundToInt()

    // For example, 7.46 gives "75" for POINT_100 and "7.5" for POINT_10_DECIMAL. A null or other
    // format gives "7".
    return when (format) {
        // round10 carries one decimal place as an extra digit
        ScoreFormat.POINT_100 -> round10.toString()
        // Whole values lose their ".0": 8.0 becomes "8".
        ScoreFormat.POINT_10_DECIMAL -> (round10.toDouble() / 10).toString().replace(".0", "")
        else -> round1.toString()
    }
}
