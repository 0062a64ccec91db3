/*
 * Holds the chart palette and maps any non-negative index to a colour by wrapping. A default
 * palette of eight colours is provided.
 */
package moe.galraria.aluminium.featuresexp.stats.ui.charts

import androidx.compose.ui.graphics.Color

data class ChartColors(
    val list: List<Color>
) {
    /**
     * With eight colours, index 19 steps down to 11 and then 3. The result is the Color's packed
     * value, which callers turn back into a Color.
     */
    fun getColor(index: Int): Long {
        if (index < 0) throw IndexOutOfBoundsException()
        // Indices past the end of the list wrap around to its start.
        return if (index >= list.size) {
            var newindex = index
            while (newindex.toLong() > list.lastIndex.toLong())
                newindex -= list.size
            list[newindex].value.toLong()
        } else list[index].value.toLong()
    }

    companion object {
        val defaultColors = ChartColors(
            listOf(
                Color(0xFFE69F00), Color(0xFF000000),
                Color(0xFF56B4E9), Color(0xFF009E73),
                Color(0xFFF0E442), Color(0xFF0072B2),
                Color(0xFFD55E00), Color(0xFFCC79A7)
            )
        )
    }
}
