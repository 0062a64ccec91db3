/*
 * Turns a click into one action on a stored target, chosen by the kind code given at construction.
 * Most kinds do one of three things: forward to a back press dispatcher, call a method on an
 * adapter item, or invoke an optional callback that may be null. A few do more: kind 1 switches a
 * date picker's input mode, kind 9 opens a year dialog for the filter sheet, kind 13 starts the
 * reply editor and kind 20 opens the reviewed media's page. The clicked view itself is never used.
 */
package app.person.pager

import android.view.View
import filter.chips.FilterSelectionHandler
import com.google.android.material.datepicker.MaterialDatePicker
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.ListPickerItem
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.MediaListCardItem
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.MediaListCompactItem
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.MediaListItem
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.FilterMediaListSheetFragment
import moe.galraria.aluminium.features.quicksearch.SearchFragment
import moe.galraria.aluminium.features.quicksearch.adapter.PersonRowItem
import moe.galraria.aluminium.features.schedule.adapter.EpisodeItem
import moe.galraria.aluminium.features.settings.core.GenericSettingsActivity
import moe.galraria.aluminium.features.settings.core.MediaItem
import moe.galraria.aluminium.features.settings.core.ProminentSettingsActivity
import moe.galraria.aluminium.features.settings.core.SimpleMediaItem
import moe.galraria.aluminium.features.settings.core.UserItem
import moe.galraria.aluminium.features.studiodetails.StudioPageActivity
import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity
import moe.galraria.aluminium.features.texteditor.WriteStatus
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.page_person.PersonPageActivity
import moe.galraria.aluminium.featuresexp.page_person.adapter.ExpandableRoleItem
import moe.galraria.aluminium.featuresexp.page_person.adapter.MediaCozyStaffRoleItem
import moe.galraria.aluminium.featuresexp.page_person.adapter.NestedMediaItem
import moe.galraria.aluminium.featuresexp.posts.ui.list.FeedFragment
import moe.galraria.aluminium.featuresexp.review.Review
import moe.galraria.aluminium.featuresexp.review.ReviewActivity
import moe.galraria.aluminium.featuresexp.streaming.FavoriteStreamingActivity
import moe.galraria.aluminium.featuresexp.streaming.adapter.LinkItem
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ViewerFavoritesActivity
import moe.galraria.aluminium.featuresexp.user.list.UserListActivity
import moe.galraria.aluminium.featuresexp.userlist.paging.TabbedActivity
import moe.galraria.sheets.SheetMenuItem
import moe.galraria.sheets.components.SheetHeaderLarge

/**
 * Click listener that runs the action of the target chosen by the kind code.
 */
class ClickDispatcher(
    private val kind: Int,
    private val target: Any?
) : View.OnClickListener {

    /**
     * The target must have the type that the kind expects. Otherwise the cast throws
     * ClassCastException when the click happens, not when the listener is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            // The back press goes through the dispatcher, so any registered back callbacks run
            // before the default handling.
            0 -> { (target as PersonPageActivity).onBackPressedDispatcher.onBackPressed() }
            1 -> {
                val datePicker = target as MaterialDatePicker<Long>
                // The picker keeps its input mode, header toggle and confirm button private, so its
                // own header toggle is clicked: that flips between calendar and text input, updates
                // the toggle's description and rebuilds the picker for the new mode.
                datePicker.view
                    ?.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)
                    ?.performClick()
            }
            2 -> { (target as ExpandableRoleItem).onClick() }
            3 -> { (target as MediaCozyStaffRoleItem).options() }
            4 -> { (target as NestedMediaItem).onClickHandler() }
            // Optional callbacks use safe calls, so a null callback makes the click do nothing.
            5 -> { (target as ListPickerItem).onClick?.invoke() }
            6 -> { (target as MediaListCardItem).onSelect?.invoke() }
            7 -> { (target as MediaListCompactItem).onClickCallback?.invoke() }
            8 -> { (target as MediaListItem).onClickCallback?.invoke() }
            9 -> {
                val filterFragment = target as FilterMediaListSheetFragment

                // When no start year is chosen, a single date dialog opens with handler kind 1.
                // Once a start year exists, the range dialog opens instead with handler kind 2.
                if (filterFragment.viewModel.yearRange.first == null) {
                    filterFragment.singleDateDialog(FilterSelectionHandler(filterFragment, 1))
                } else {
                    filterFragment.rangeDateDialog(2, FilterSelectionHandler(filterFragment, 2))
                }
            }
            // The back press goes to the fragment's host activity, and requireActivity throws if
            // the fragment is not attached.
            10 -> { (target as SearchFragment).requireActivity().onBackPressedDispatcher.onBackPressed() }
            11 -> { (target as PersonRowItem).onClick() }
            12 -> { (target as EpisodeItem).status() }
            13 -> {
                val feedFragment = target as FeedFragment

                // Starts the reply editor from the feed fragment and passes the blueprint the
                // "Reason" key paired with WriteStatus.
                IntentBlueprint<ReplyEditorActivity>(ReplyEditorActivity::class.java, Pair("Reason", WriteStatus))
                    .startFromFragment(feedFragment)
            }
            14 -> { (target as SheetMenuItem).onClick() }
            15 -> { (target as GenericSettingsActivity).onBackPressedDispatcher.onBackPressed() }
            16 -> { (target as MediaItem).onItemClick() }
            17 -> { (target as ProminentSettingsActivity).onBackPressedDispatcher.onBackPressed() }
            18 -> { (target as SimpleMediaItem).onAction?.invoke() }
            19 -> { (target as UserItem).onClick?.invoke() }
            20 -> {
                val activity = target as ReviewActivity
                // The state is read at click time. If there is no review data or no media id, the
                // click is ignored.
                val review: Review? = activity.viewModel.uiState.value.data

                val mediaId = review?.mediaId

                if (mediaId != null)
                    MediaPage2Activity.createIntent(mediaId).startFromContext(activity)
            }
            21 -> { (target as SheetHeaderLarge).onClick() }
            22 -> { (target as FavoriteStreamingActivity).onBackPressedDispatcher.onBackPressed() }
            23 -> {
                val checkboxLinkItem = target as LinkItem

                // Passes the link id and the item's current checked value to the item's own
                // action.
                checkboxLinkItem.action(
                    checkboxLinkItem.link.id,
                    checkboxLinkItem.checked
                )
            }
            // Does nothing while no fragment is current.
            24 -> { (target as ViewerFavoritesActivity).currentFragment?.onButtonClicked() }
            25 -> { (target as UserListActivity).onBackPressedDispatcher.onBackPressed() }
            // Kind 26 closes the tabbed screen. Every kind not listed falls through to the studio
            // page back press below.
            26 -> { (target as TabbedActivity).onBackPressedDispatcher.onBackPressed() }
            else -> { (target as StudioPageActivity).onBackPressedDispatcher.onBackPressed() }
        }
    }
}
