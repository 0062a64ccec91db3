/*
 * Applies a chosen year range to the filter sheet's view model, reruns the filters and updates the
 * date chips. The kind decides how the value is read: kind 0 and the default branch take a Pair of
 * nullable Ints, and kind 1 takes a single nullable Int. A value of any other shape makes the
 * casts throw.
 */
package filter.chips

import androidx.core.view.get
import com.google.android.material.chip.Chip
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.FilterMediaListSheetFragment

class FilterSelectionHandler(
    private val fragment: FilterMediaListSheetFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        fragment.run {
            when (kind) {
                0 -> {
                    val pair = value as Pair<*, *>
                    val from = pair.first as Int?
                    val to = pair.second as Int?

                    val range = from to to
                    applyDateRange(range)
                    viewModel.applyFilters()

                    (chipHolder[0] as Chip).text = from.toString()
                    (chipHolder[3] as Chip).text = to.toString()
                }

                1 -> {
                    // Only the start changes: with yearRange (2000, 2010) and value 2005, the
                    // range passed on is (2005, 2010).
                    val from = value as Int?
                    applyDateRange(viewModel.yearRange.copy(first = from))
                    viewModel.applyFilters()
                    showRangeChip()
                }

                else -> {
                    val pair = value as Pair<*, *>
                    val from = pair.first as Int?
                    val to = pair.second as Int?

                    applyDateRange(viewModel.yearRange.copy(from, to))
                    viewModel.applyFilters()
                    // Unlike kind 0, only chip 0 gets new text here.
                    showSingleChip()
                    (chipHolder[0] as Chip).text = from.toString()
                }
            }
        }
    }
}
