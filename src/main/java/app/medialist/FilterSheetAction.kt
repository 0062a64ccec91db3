/*
 * A callback for the filter sheet's year dialogs that forwards each result to a YearRangeCallback
 * built from the same fragment and kind.
 */
package app.medialist

import app.filter.dialog.YearRangeCallback
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.FilterMediaListSheet4Fragment

/**
 * Receives what the year dialogs of the filter sheet return: kind 1 a single year that starts the
 * range, kind 2 a pair of years that completes it.
 */
class FilterSheetAction(
    private val fragment: FilterMediaListSheet4Fragment,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = YearRangeCallback(fragment, kind).invoke(value)
}
