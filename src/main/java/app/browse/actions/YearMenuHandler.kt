/*
 * Builds the year filter's popup menu and handles its "Add season" step through one callable class
 * with an integer kind. Kind 0 fills the Menu passed as p0 with spanning, range, season and edit
 * entries. Each entry is bound to a YearActionHandler or to a kind 1 YearMenuHandler. Kind 1
 * replaces the open popup, which is kept in the shared popupRef, with a season picker at the same
 * anchor.
 */
package app.browse.actions

import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import kotlin.jvm.internal.Ref
import me.saket.cascade.addMenuItem
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity
import moe.galraria.aluminium.ui.popup.showPopupMenu

internal class YearMenuHandler(
    private val popupRef: Ref.ObjectRef<PopupMenu?>,
    private val activity: BrowseMediaActivity,
    private val anchor: View,
    private val year: MediaFilter.Year,
    private val kind: Int,
) : Function1<Any?, Unit> {

    // Click on "Add season": replaces the year popup with a season picker
    constructor(
        popupRef: Ref.ObjectRef<PopupMenu?>,
        activity: BrowseMediaActivity,
        anchor: View,
        year: MediaFilter.Year,
    ) : this(popupRef, activity, anchor, year, 1)

    // Builds the year filter popup menu
    constructor(
        year: MediaFilter.Year,
        activity: BrowseMediaActivity,
        popupRef: Ref.ObjectRef<PopupMenu?>,
        anchor: View,
    ) : this(popupRef, activity, anchor, year, 0)

    override fun invoke(p0: Any?) {
        // Any nonzero kind first dismisses the popup stored in popupRef, then opens a new one at
        // the anchor with Gravity.TOP; YearActionHandler kind 8 fills it through the lambda's
        // receiver.
        if (this.kind != 0) {
            popupRef.element?.dismiss()
            this.activity.showPopupMenu(this.anchor, Gravity.TOP) { YearActionHandler(this@YearMenuHandler.activity, this@YearMenuHandler.year, 8)(this) }
            return
        }
        val menu = p0 as Menu
        val range = this.year.spanning as? MediaFilter.Year.Spanning.Ranged
        // A filter without a range gets the three spanning choices, "Add range" and "Edit year",
        // and "Add season" appears only when the spanning is Self.
        if (range == null) {
            menu.addMenuItem("only", 0, 1, YearActionHandler(this.year, this.activity, 0))
            menu.addMenuItem("and before", 0, 1, YearActionHandler(this.year, this.activity, 1))
            menu.addMenuItem("and after", 0, 1, YearActionHandler(this.year, this.activity, 2))
            val spanning = this.year.spanning
            menu.addMenuItem("Add range", 0, 2, YearActionHandler(this.activity, this.year, 3))
            if (spanning == MediaFilter.Year.Spanning.Self) {
                menu.addMenuItem("Add season", 0, 2, YearMenuHandler(this.popupRef, this.activity, this.anchor, this.year))
            }
            menu.addMenuItem("Edit year", 0, 2, YearActionHandler(this.activity, this.year, 4))
            return
        }
        // Lists the two ends of the range with the lower year first
        val year2SwitchMenuItem = YearFilterMenuAction(menu, this.year, this.activity, 0)
        val year1SwitchMenuItem = YearFilterMenuAction(menu, this.year, this.activity, 1)
        // For 2012 to 2016 the kind 0 item is added first, while equal years or a start after the
        // end add the kind 1 item first.
        if (this.year.year < range.end) {
            year2SwitchMenuItem.invoke()
            year1SwitchMenuItem.invoke()
        } else {
            year1SwitchMenuItem.invoke()
            year2SwitchMenuItem.invoke()
        }
    }
}
