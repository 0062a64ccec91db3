/*
 * Builds and handles the menu for one numeric media filter, picked by index. Index 0 fills a Menu:
 * a ranged filter gets two FilterMenuAction sections, and any other filter gets five items whose
 * clicks re-enter this class with indices 1 to 5. Those indices either change the equality or open
 * amount dialogs, and each dialog's result re-enters with index 7, 8 or 10. Every change goes
 * through the view model's replaceFilter, which receives the old filter and its modified copy.
 */
package app.browse.actions

import android.view.Menu
import android.view.MenuItem
import me.saket.cascade.addMenuItem
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.Equality2
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import moe.galraria.aluminium.featuresexp.browse.media.ui.dialog.showAmountDialog
import moe.galraria.aluminium.featuresexp.browse.media.ui.dialog.showAmountRangeDialog
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity

class NumericFilterMenuAction(private val numeric: MediaFilter.Numeric2, private val activity: BrowseMediaActivity, private val index: Int) : (Any?) -> Any? {
    /**
     * Builds the same instance as the primary constructor; only the parameter order differs.
     */
    constructor(activity: BrowseMediaActivity, numeric: MediaFilter.Numeric2, index: Int) : this(numeric, activity, index)

    override fun invoke(value: Any?): Any? = when (index) {
        0 -> {
            (value as Menu).apply {
                val equality = numeric.equality
                if (equality is Equality2.Ranged) {
                    val countSection = FilterMenuAction(this, numeric, activity, equality)
                    val rangeEndSection = FilterMenuAction(this, equality, activity, numeric)
                    // The section for the lower value comes first. Count 3 with other 10 puts the
                    // count section first, while count 12 with other 5, or equal values, put the
                    // range end first.
                    if (numeric.count < equality.other) {
                        countSection()
                        rangeEndSection()
                    } else {
                        rangeEndSection()
                        countSection()
                    }
                } else {
                    addMenuItem("or more", 0, 1) { NumericFilterMenuAction(numeric, activity, 1)(it) }
                    addMenuItem("or less", 0, 1) { NumericFilterMenuAction(numeric, activity, 2)(it) }
                    addMenuItem("exactly", 0, 1) { NumericFilterMenuAction(numeric, activity, 3)(it) }
                    addMenuItem("Add range", 0, 1) { NumericFilterMenuAction(numeric, activity, 4)(it) }
                    addMenuItem("Edit amount", 0, 2) { NumericFilterMenuAction(activity, numeric, 5)(it) }
                }
            }
            Unit
        }
        1 ->
            (value as MenuItem).run {
                // Skips replaceFilter when the equality already matches, so reselecting the
                // current mode changes nothing; indices 2 and 3 do the same.
                if (numeric.equality != Equality2.OrMore) {
                    activity.viewModel.replaceFilter(numeric, numeric.copyWithEquality(Equality2.OrMore))
                }
            }
        2 ->
            (value as MenuItem).run {
                if (numeric.equality != Equality2.OrLess) {
                    activity.viewModel.replaceFilter(numeric, numeric.copyWithEquality(Equality2.OrLess))
                }
            }
        3 ->
            (value as MenuItem).run {
                if (numeric.equality != Equality2.Exactly) {
                    activity.viewModel.replaceFilter(numeric, numeric.copyWithEquality(Equality2.Exactly))
                }
            }
        4 ->
            (value as MenuItem).run {
                // The range dialog is prefilled with the current count and the group's maximum,
                // and its result goes to index 8.
                activity.showAmountRangeDialog("Add range", null, null, numeric.group.suffix(), numeric.count, numeric.group.maxValue()) { NumericFilterMenuAction(activity, numeric, 8)(it) }
            }
        5 ->
            (value as MenuItem).run {
                // The result goes to index 7, which replaces the count only if it changed.
                activity.showAmountDialog(numeric.count, numeric.group) { NumericFilterMenuAction(numeric, activity, 7)(it) }
            }
        6 ->
            (value as MenuItem).run {
                activity.viewModel.replaceFilter(numeric, numeric.copyWithEquality(Equality2.Exactly))
            }
        7 ->
            (value as Int).run {
                if (this != numeric.count) {
                    activity.viewModel.replaceFilter(numeric, numeric.copyWithCount(this))
                }
            }
        8 -> {
            (value as Int?)?.run {
                activity.viewModel.replaceFilter(
                    numeric,
                    if (this == numeric.count) {
                        numeric.copyWithEquality(Equality2.Exactly)
                    } else {
                        numeric.copyWithEquality(Equality2.Ranged(this))
                    },
                )
            }
            Unit
        }
        9 ->
            (value as MenuItem).run {
                // The edit dialog starts at the current count with the group label, and its result
                // goes to index 10, which sets the count without comparing it to the old one.
                activity.showAmountRangeDialog("Edit amount", numeric.count, numeric.group.label, numeric.group.suffix(), null, numeric.group.maxValue()) { NumericFilterMenuAction(activity, numeric, 10)(it) }
            }
        10 -> {
            (value as Int?)?.run {
                activity.viewModel.replaceFilter(numeric, numeric.copyWithCount(this))
            }
            Unit
        }
        else -> {
            (value as Int?)?.run {
                activity.viewModel.replaceFilter(
                    numeric,
                    if (this == numeric.count) {
                        numeric.copyWithEquality(Equality2.Exactly)
                    } else {
                        numeric.copyWithEquality(Equality2.Ranged(this))
                    },
                )
            }
            Unit
        }
    }
}
