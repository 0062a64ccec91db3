/*
 * Builds the schedule filter popup menu in code and keeps references to its rows so callers can
 * update them. Each of the three checkable rows passes its ScheduleFilter value to
 * selectionListener when clicked. A divider follows them, then an adult-content row that invokes
 * adultListener. The rows are appended to the popup's linear layout in that order, which sets the
 * order they are shown in.
 */
package moe.galraria.aluminium.features.schedule.view

import android.content.Context
import app.lambdas2.DispatchingLambda
import moe.galraria.aluminium.R
import moe.galraria.aluminium.dev.convenience.programmatic.addChildView
import moe.galraria.aluminium.dev.convenience.programmatic.addChildViewNoCheck
import moe.galraria.aluminium.features.schedule.data.ScheduleFilter
import moe.galraria.aluminium.features.schedule.view.menu.CheckableMenuRow
import moe.galraria.aluminium.features.schedule.view.menu.MenuDivider
import moe.galraria.aluminium.features.schedule.view.menu.MenuPopupView
import moe.galraria.aluminium.features.schedule.view.menu.MenuRow
import moe.galraria.convenience.loadDrawable

class FiltersMenuController(context: Context, val selectionListener: DispatchingLambda, val adultListener: ScheduleAdultToggleAction) {

    val popupView = MenuPopupView(context).apply {
        val contentView = linearLayout
        allRow = CheckableMenuRow(context).apply {
            label = "All anime"
            // A click only reports the chosen filter and does not change the row's checked state
            // here.
            setOnClickListener { selectionListener.invoke(ScheduleFilter.All) }
            contentView.addChildView(this)
        }
        onMyListRow = CheckableMenuRow(context).apply {
            label = "On my list"
            setOnClickListener { selectionListener.invoke(ScheduleFilter.OnMyList) }
            contentView.addView(this)
        }
        notOnMyListRow = CheckableMenuRow(context).apply {
            label = "Not on my list"
            setOnClickListener { selectionListener.invoke(ScheduleFilter.NotOnMyList) }
            contentView.addView(this)
        }

        contentView.addView(MenuDivider(context))

        adultRow = MenuRow(context).apply {
            label = "Show Adult"
            labelIcon = context.loadDrawable(R.drawable.ic_adult_content_24)
            setOnClickListener { adultListener.invoke() }
            contentView.addChildViewNoCheck(this)
        }
    }

    /**
     * These fields have no initializer, so the rows assigned while popupView is built stay in
     * place even though the declarations come later in the class.
     */
    lateinit var allRow: CheckableMenuRow
    lateinit var onMyListRow: CheckableMenuRow
    lateinit var notOnMyListRow: CheckableMenuRow
    lateinit var adultRow: MenuRow

}
