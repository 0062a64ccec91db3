/*
 * Lets one listener class serve several controls of the media list screen. Each instance is fixed
 * to one action by the integer it was built with. At click time onClick reaches into the
 * activity's view model or binding, and the clicked view itself is ignored.
 */
package app.medialist

import android.view.View
import moe.galraria.aluminium.R
import moe.galraria.aluminium.v1.features.medialist.ui.MediaList4Activity
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.SelectListSheet4Fragment

/**
 * kind picks the action: 0 to 5 clear the list selection, the search text or one filter; 6 resets
 * the toolbar menu; any other value opens the list picker sheet.
 */
class MediaListClickListener(val kind: Int, val activity: MediaList4Activity) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                this.activity.viewModel.selectList(null)
                return
            }
            1 -> {
                // Only the input field is changed here; the view model is not called directly.
                this.activity.binding.testSearchInput.setText("")
                return
            }
            2 -> {
                this.activity.viewModel.filterByFormat(null)
                return
            }
            3 -> {
                this.activity.viewModel.filterByStatus(null)
                return
            }
            4 -> {
                this.activity.viewModel.filterByCountry(null)
                return
            }
            5 -> {
                this.activity.viewModel.filterByYearRange(null)
                return
            }
            6 -> {
                // inflateMenu adds items to the existing menu, so it is cleared first; without the
                // clear, every item would appear twice.
                this.activity.binding.toolbar.menu.clear()
                this.activity.binding.toolbar.inflateMenu(R.menu.menu_media_list)
                return
            }
            else -> {
                // Each click creates and shows a new sheet with no tag.
                SelectListSheet4Fragment().show(this.activity.supportFragmentManager, null)
                return
            }
        }
    }

}
