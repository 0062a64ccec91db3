/*
 * Builds the season filter's popup menu and performs its actions through one callable class whose
 * integer kind picks the branch. Kind 0 fills the Menu passed as p0 with the four seasons and the
 * year entries. Each entry is wired to a new handler of another kind, so a click, or a year
 * returned by the amount dialog, runs that branch later. Every change replaces the current Season
 * filter in the activity's view model.
 */
package app.browse.actions

import android.view.Menu
import app.dispatch.ListItemLambda
import me.saket.cascade.addMenuItem
import moe.galraria.aluminium.api.ext.MediaSeasonExt
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import moe.galraria.aluminium.featuresexp.browse.media.ui.dialog.showAmountDialog
import moe.galraria.aluminium.featuresexp.browse.picker.data.FilterNumericGroup
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity
import moe.galraria.aluminium.type.MediaSeason

internal class SeasonMenuHandler(
    private val activity: BrowseMediaActivity,
    private val season: MediaFilter.Season,
    private val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * Secondary constructor with the two objects swapped; it always builds kind 4, the "Remove
     * season" action.
     */
    constructor(season: MediaFilter.Season, activity: BrowseMediaActivity) : this(activity, season, 4)

    override fun invoke(p0: Any?) {
        when (this.kind) {
            0 -> {
                val menu = p0 as Menu
                for (mediaSeason in listOf(MediaSeason.WINTER, MediaSeason.SPRING, MediaSeason.SUMMER, MediaSeason.FALL)) {
                    menu.addMenuItem(
                        with(MediaSeasonExt) { mediaSeason.getSeasonName(this@SeasonMenuHandler.activity.resources) },
                        0,
                        1
                    ) { ListItemLambda(this.activity, this.season, mediaSeason, 6)(it) }
                }
                // Without a year only "Specify year" is offered, and the early return keeps out
                // the edit and remove entries, which need a year.
                if (this.season.year == null) {
                    menu.addMenuItem("Specify year", 0, 2, SeasonMenuHandler(this.activity, this.season, 1))
                    return
                }
                menu.addMenuItem("Edit year", 0, 2, SeasonMenuHandler(this.activity, this.season, 2))
                menu.addMenuItem("Remove year", 0, 2, SeasonMenuHandler(this.activity, this.season, 3))
                // Removing the season turns the filter into a plain start-year filter
                menu.addMenuItem("Remove season", 0, 3, SeasonMenuHandler(season, this.activity))
            }
            1 -> {
                // Opens the dialog with no preset value; the chosen year comes back through kind
                // 6, which the fallback branch handles.
                this.activity.showAmountDialog(null, FilterNumericGroup.StartYear, SeasonMenuHandler(this.activity, this.season, 6))
            }
            2 -> {
                this.activity.showAmountDialog(this.season.year, FilterNumericGroup.StartYear, SeasonMenuHandler(this.activity, this.season, 5))
            }
            3 -> {
                this.activity.viewModel.replaceFilter(this.season, this.season.copy(year = null))
            }
            4 -> {
                // The elvis return leaves the filter untouched when no year is set; for example,
                // year 2019 becomes Year(2019, Start, Self).
                this.activity.viewModel.replaceFilter(this.season, MediaFilter.Year(this.season.year ?: return, MediaFilter.Year.Which.Start, MediaFilter.Year.Spanning.Self))
            }
            5 -> {
                this.activity.viewModel.replaceFilter(this.season, this.season.copy(year = (p0 as Int)))
            }
            else -> {
                this.activity.viewModel.replaceFilter(this.season, this.season.copy(year = (p0 as Int)))
            }
        }
    }
}
