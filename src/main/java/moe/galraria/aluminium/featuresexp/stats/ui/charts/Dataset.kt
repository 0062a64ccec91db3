/*
 * Wraps a mutable list of slices; BarChart draws one slot per slice.
 */
package moe.galraria.aluminium.featuresexp.stats.ui.charts

data class Dataset<T>(val data: ArrayList<DataSlice<T>>) {
    companion object
}
