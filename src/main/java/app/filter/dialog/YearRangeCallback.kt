/*
 * Applies a picked year value to the filter sheet fragment: it stores a YearRange on the fragment
 * and updates the year chips according to mode.
 */
package app.filter.dialog

import androidx.core.view.get
import com.google.android.material.chip.Chip
import moe.galraria.aluminium.v1.features.medialist.domain.YearRange
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.FilterMediaListSheet4Fragment

// mode: 0 = full range picked, 1 = start year only, otherwise range with end chip shown
public class YearRangeCallback(
    public val fragment: FilterMediaListSheet4Fragment,
    public val mode: Int
) : (Any?) -> Any? {
    public override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                // The Pair cast is unchecked, so a Pair with non-Int elements fails only when
                // first or second is read.
                val range = value as Pair<Int, Int>
                val min = range.first
                val max = range.second
                val yearRange = YearRange(min, max)
                fragment.yearRange = yearRange
                // Child 0 shows the start year and child 3 the end year; fewer than four children
                // makes get throw.
                val chipHolder = fragment.chipHolder
                (chipHolder[0] as Chip).text = min.toString()
                (chipHolder[3] as Chip).text = max.toString()
            }
            1 -> {
                val minYear = value as Int
                // The end is left null, so only the start year is stored.
                val yearRange = YearRange(minYear, null)
                fragment.yearRange = yearRange
                fragment.showRangeChips()
            }
            else -> {
                val range = value as Pair<Int, Int>
                val min = range.first
                val max = range.second
                val yearRange = YearRange(min, max)
                fragment.yearRange = yearRange
                // Only child 0 gets new text here; the end chip's label is not set.
                fragment.showEndChip()
                (fragment.chipHolder[0] as Chip).text = min.toString()
            }
        }
        return Unit
    }
}
