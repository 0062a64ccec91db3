/*
 * Handles a pick in the status popup: the clicked row's position selects a status, which goes to
 * the activity's view model, and then the popup closes.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import moe.galraria.aluminium.type.MediaListStatus

/** status listener for [ListPopupWindow] */
class EntryStatusClickListener(
    private val activity: EntryEditor3Activity,
    private val statuses: List<MediaListStatus>,
    private val popup: ListPopupWindow
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val viewModel = activity.viewModel
        // The position must be in range of statuses, so the list has to match the popup's rows in
        // the same order.
        viewModel.setEntryStatus(statuses[position])
        popup.dismiss()
    }
}
