/*
 * Brings a map of advanced scores onto the scale of the given format, judging the current scale
 * from the values themselves. Formats other than POINT_100 and POINT_10_DECIMAL pass through
 * unchanged.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import kotlin.math.roundToInt
import moe.galraria.aluminium.type.ScoreFormat

fun <K> normalizeScores(
    advancedScores: Map<K, Number>,
    format: ScoreFormat
): Map<K, Number> {
    return when (format) {
        ScoreFormat.POINT_100 -> {
            if (advancedScores.isNotEmpty()) {
                if (advancedScores.any { it.value.toDouble() > 10.0 }) { // already on the 100-point scale
                    return advancedScores
                }
            }
            // For example, {a: 7.5, b: 8} becomes {a: 75.0, b: 80.0}. All-integer values such as
            // {a: 8} are returned as they are, and so is an empty map.
            if (advancedScores.any { it.value.toDouble() % 1.0 != 0.0 }) { // decimal scores are scaled up to 100 points
                advancedScores.mapValues { (key, value) ->
                    (value.toDouble() * 10).roundToInt().toDouble()
                }
            } else advancedScores
        }
        ScoreFormat.POINT_10_DECIMAL -> {
            // For example, 85 becomes 8.5; if no value exceeds 10, the map is returned unchanged.
            if (advancedScores.any { it.value.toDouble() > 10.0 }) { // scores on the 100-point scale are divided by 10
                advancedScores.mapValues { (key, value) ->
                    value.toDouble() / 10.0
                }
            } else advancedScores
        }
        else -> {
            advancedScores
        }
    }
}
