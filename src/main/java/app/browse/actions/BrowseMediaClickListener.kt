/*
 * Handles three clicks on the media browse screen, picked by index. Index 0 scrolls the list to
 * the top and expands the app bar, index 1 builds and shows an anchored feedback popup with two
 * rows, and any other index opens the browse filter sheet for the current media type. The popup
 * path creates the popup first so the menu controller's dismiss callback can close it.
 */
package app.browse.actions

import android.os.Bundle
import android.view.View
import app.menu.FeedbackMenuClickListener
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.schedule.view.menu.MenuHeader
import moe.galraria.aluminium.features.schedule.view.menu.MenuPopupView
import moe.galraria.aluminium.features.schedule.view.menu.MenuRow
import moe.galraria.aluminium.featuresexp.browse.media.ui.menu.FeedbackMenuController
import moe.galraria.aluminium.featuresexp.browse.picker.ui.BrowseFilterFragment
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.ui.popup.Popup

class BrowseMediaClickListener(private val activity: BrowseMediaActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 ->
                activity.binding.run {
                    recyclerView.scrollToPosition(0)
                    appBar.setExpanded(true, true)
                }
            1 -> {
                val popup = Popup(activity)
                // The controller's callback captures the popup created above, so a row action can
                // dismiss it.
                val controller = FeedbackMenuController(activity) { popup.dismiss() }
                // 200 dp is converted to pixels, truncated to Int and passed to the popup view.
                val menuView = MenuPopupView(activity, with(Helper) { 200.dpToPx }.toInt())
                val linearLayout = menuView.linearLayout
                val header = MenuHeader(linearLayout.context)
                // Drop the start drawable, keep the others
                header.setCompoundDrawablesRelative(
                    null,
                    header.compoundDrawablesRelative[1],
                    header.compoundDrawablesRelative[2],
                    header.compoundDrawablesRelative[3],
                )
                // Only the start padding is replaced, with 16 dp in pixels; top, end and bottom
                // keep the header's existing values.
                header.setPaddingRelative(Helper.dpToPx(16).toInt(), header.paddingTop, header.paddingEnd, header.paddingBottom)
                header.text = "Give feedback"
                linearLayout.addView(header)
                val forumRow = MenuRow(linearLayout.context)
                forumRow.label = "Forum thread"
                forumRow.leadingIconEnabled = false
                // Both rows share one controller and differ only by the index passed to the
                // listener: 0 here, and 1 for the GitHub row.
                forumRow.setOnClickListener(FeedbackMenuClickListener(controller, 0))
                linearLayout.addView(forumRow)
                val githubRow = MenuRow(linearLayout.context)
                githubRow.label = "GitHub"
                githubRow.leadingIconEnabled = false
                githubRow.setOnClickListener(FeedbackMenuClickListener(controller, 1))
                linearLayout.addView(githubRow)
                popup.contentView = menuView
                popup.showAnchored(view)
            }
            else -> {
                // Falls back to ANIME when saved state has no "MediaType" entry.
                val mediaType = activity.viewModel.savedState.get<MediaType>("MediaType") ?: MediaType.ANIME
                BrowseFilterFragment().apply {
                    arguments = Bundle().apply { putSerializable("MediaType", mediaType) }
                    // The qualified this is needed because a plain this inside apply is the
                    // fragment; the activity is handed over as pendingBrowseMedia.
                    pendingBrowseMedia = this@BrowseMediaClickListener.activity
                }.show(activity.supportFragmentManager, null)
            }
        }
    }
}
