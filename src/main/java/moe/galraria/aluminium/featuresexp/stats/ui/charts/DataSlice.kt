/*
 * One chart group with its total amount and its stacked segment values.
 */
package moe.galraria.aluminium.featuresexp.stats.ui.charts

data class DataSlice<T>(
    val group: T,
    val amount: Double,
    val segments: List<Double> = listOf(amount),
)
