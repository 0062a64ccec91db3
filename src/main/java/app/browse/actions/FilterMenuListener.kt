/*
 * Menu callback for a ranged numeric filter: the constructor that is called fixes kind, with 0
 * opening an amount dialog and 1 replacing the filter with an exact one whose count is the ranged
 * bound. Both branches cast equality to Equality2.Ranged, so a listener built with any other
 * equality throws ClassCastException when invoked.
 */
package app.browse.actions

import android.view.MenuItem
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.Equality2
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import moe.galraria.aluminium.featuresexp.browse.media.ui.dialog.showAmountRangeDialog
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity

/** Menu action on a ranged numeric filter: [kind] 0 opens the amount dialog, otherwise the filter becomes exact. */
class FilterMenuListener : (MenuItem) -> Unit {
    val kind: Int
    val activity: BrowseMediaActivity
    val equality: Equality2
    val numeric: MediaFilter.Numeric2

    constructor(activity: BrowseMediaActivity, equality: Equality2, numeric: MediaFilter.Numeric2) {
        kind = 0
        this.activity = activity
        this.equality = equality
        this.numeric = numeric
    }

    /**
     * Takes the same parameters as the first constructor in swapped order, and that order alone
     * selects kind 1.
     */
    constructor(activity: BrowseMediaActivity, numeric: MediaFilter.Numeric2, equality: Equality2) {
        kind = 1
        this.activity = activity
        this.numeric = numeric
        this.equality = equality
    }

    override fun invoke(item: MenuItem) {
        when (kind) {
            // The dialog starts from the ranged bound and, on confirm, hands the chosen value to
            // NumericFilterMenuAction with code 11.
            0 -> activity.showAmountRangeDialog(
                "Edit amount",
                (equality as Equality2.Ranged).other,
                numeric.group.label,
                numeric.group.suffix(),
                maxValue = numeric.group.maxValue(),
                onConfirm = { NumericFilterMenuAction(activity, numeric, 11)(it) }
            )
            else -> activity.viewModel.replaceFilter(
                numeric,
                numeric.copyWithEquality(Equality2.Exactly)
                    .copyWithCount((equality as Equality2.Ranged).other)
            )
        }
    }
}
