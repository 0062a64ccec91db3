/*
 * Carries out the year filter's menu actions, choosing the branch by the integer kind given at
 * construction. Kinds 0 to 2 set the spanning. Kinds 3, 4, 5 and 9 open amount dialogs whose
 * result comes back through a new handler of kind 11, 7, 12 or 13. Kind 8 fills the Menu passed as
 * p0 with season entries. The result kinds read p0 as the chosen year, and every edit replaces the
 * current Year filter in the activity's view model with an adjusted copy.
 */
package app.browse.actions

import android.view.Menu
import app.dispatch.ListItemLambda
import me.saket.cascade.addMenuItem
import moe.galraria.aluminium.api.ext.MediaSeasonExt
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import moe.galraria.aluminium.featuresexp.browse.media.ui.dialog.showAmountDialog
import moe.galraria.aluminium.featuresexp.browse.media.ui.dialog.showAmountRangeDialog
import moe.galraria.aluminium.featuresexp.browse.picker.data.FilterNumericGroup
import moe.galraria.aluminium.featuresexp.explore.currentSeason
import moe.galraria.aluminium.featuresexp.explore.nextSeason
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity
import moe.galraria.aluminium.type.MediaSeason

internal class YearActionHandler(
    private val activity: BrowseMediaActivity,
    private val year: MediaFilter.Year,
    private val kind: Int,
) : Function1<Any?, Unit> {
    constructor(year: MediaFilter.Year, activity: BrowseMediaActivity, kind: Int) : this(activity, year, kind)

    override fun invoke(p0: Any?) {
        when (this.kind) {
            0 -> {
                // Kinds 0 to 2 skip the replacement when the spanning already matches, so choosing
                // the current option leaves the filter as it is.
                if (this.year.spanning != MediaFilter.Year.Spanning.Self) {
                    this.activity.viewModel.replaceFilter(this.year, this.year.withSpanning(MediaFilter.Year.Spanning.Self))
                }
            }
            1 -> {
                if (this.year.spanning != MediaFilter.Year.Spanning.AndBefore) {
                    this.activity.viewModel.replaceFilter(this.year, this.year.withSpanning(MediaFilter.Year.Spanning.AndBefore))
                }
            }
            2 -> {
                if (this.year.spanning != MediaFilter.Year.Spanning.AndAfter) {
                    this.activity.viewModel.replaceFilter(this.year, this.year.withSpanning(MediaFilter.Year.Spanning.AndAfter))
                }
            }
            3 -> {
                val activity = this.activity
                val year = this.year
                val currentSeason = currentSeason()
                // The filter's current year and the year of the season after currentSeason() are
                // handed to the dialog, and the pick returns to kind 11.
                this.activity.showAmountRangeDialog("Add range", null, null, null, year.year, nextSeason(currentSeason).year, YearActionHandler(activity, year, 11))
            }
            4 -> {
                // A filter whose which is Start is edited in the StartYear group and any other in
                // EndYear; the result arrives at kind 7.
                val group = if (this.year.which == MediaFilter.Year.Which.Start) FilterNumericGroup.StartYear else FilterNumericGroup.EndYear
                this.activity.showAmountDialog(this.year.year, group, YearActionHandler(this.year, this.activity, 7))
            }
            5 -> {
                val activity = this.activity
                val year = this.year
                val currentSeason = currentSeason()
                this.activity.showAmountRangeDialog("Edit year", this.year.year, "2025", null, null, nextSeason(currentSeason).year, YearActionHandler(activity, year, 12))
            }
            // Needs a Ranged spanning, or the cast throws ClassCastException; for example, 2015 to
            // 2020 becomes 2020 with Self spanning.
            6 -> {
                // Collapses the range onto its end year
                this.activity.viewModel.replaceFilter(this.year, this.year.copy(year = (this.year.spanning as MediaFilter.Year.Spanning.Ranged).end, spanning = MediaFilter.Year.Spanning.Self))
            }
            7 -> {
                val value = p0 as Int
                // An unchanged value, such as 2020 picked for a 2020 filter, makes no replacement.
                if (value != this.year.year) {
                    this.activity.viewModel.replaceFilter(this.year, this.year.copy(year = value))
                }
            }
            8 -> {
                // Clicking a season item runs ListItemLambda with that season, this filter and the
                // activity, passing on the clicked item.
                for (mediaSeason in listOf(MediaSeason.WINTER, MediaSeason.SPRING, MediaSeason.SUMMER, MediaSeason.FALL)) {
                    (p0 as Menu).addMenuItem(
                        with(MediaSeasonExt) { mediaSeason.getSeasonName(this@YearActionHandler.activity.resources) },
                        0,
                        1
                    ) { ListItemLambda(mediaSeason, this.year, this.activity, 7)(it) }
                }
            }
            9 -> {
                val activity2 = this.activity
                val year = this.year
                val currentSeason = currentSeason()
                // Presets the dialog with the range's end, so this kind also needs a Ranged
                // spanning; the result goes to kind 13, the fallback branch.
                this.activity.showAmountRangeDialog("Edit year", (this.year.spanning as MediaFilter.Year.Spanning.Ranged).end, "2025", null, null, nextSeason(currentSeason).year, YearActionHandler(activity2, year, 13))
            }
            10 -> {
                // Drops any range or before/after spanning but keeps the filter's year.
                this.activity.viewModel.replaceFilter(this.year, this.year.copy(spanning = MediaFilter.Year.Spanning.Self))
            }
            // A null result changes nothing; for a 2018 filter, picking 2018 gives Self spanning
            // and picking 2022 gives Ranged(2022).
            11 -> {
                // Picking the start year again drops the range
                (p0 as Int?)?.let { year ->
                    this.activity.viewModel.replaceFilter(this.year, this.year.takeIf { year == it.year }
                        ?.withSpanning(MediaFilter.Year.Spanning.Self)
                        ?: this.year.withSpanning(MediaFilter.Year.Spanning.Ranged((p0 as Int))))
                }
            }
            // Replaces only the year and keeps the spanning as it was.
            12 -> {
                (p0 as Int?)?.let { year ->
                    this.activity.viewModel.replaceFilter(this.year, this.year.copy(year = year))
                }
            }
            else -> {
                (p0 as Int?)?.let { year ->
                    this.activity.viewModel.replaceFilter(this.year, this.year.takeIf { year == it.year }
                        ?.withSpanning(MediaFilter.Year.Spanning.Self)
                        ?: this.year.withSpanning(MediaFilter.Year.Spanning.Ranged((p0 as Int))))
                }
            }
        }
    }
}
