package moe.galraria.aluminium.featuresexp.stats.ui.charts

import kotlin.math.abs

data class Scale(
    // range for the dimension
    val range: Pair<Number, Number>,
    // distance between labels
    val step: Double,
    // names of the series, one legend entry each
    val legend: List<String> = emptyList(),
) {
    /** The upper bound, which bar heights are measured against. */
    val max: Double get() = range.second.toDouble()


    /**
     * Span regardless of order: (100, 0) and (0, 100) both give 100.
     */
    private val size = abs(range.first.toDouble() - range.second.toDouble())

    companion object
}
