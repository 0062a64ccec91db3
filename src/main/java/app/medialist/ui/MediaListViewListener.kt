/*
 * Handles the list screen's view callbacks for the activity it is given. Fragment results become
 * snackbars, pull-to-refresh reloads the cache, and window insets lift the bottom bar, FAB, filter
 * strip and search box clear of the system bars and keyboard. Toolbar clicks open the filter and
 * sort sheets, start a search, switch the list layout or pick a random entry. The listener keeps
 * no state beyond the activity and kind: kind 2 handles the filter, sort and search menu, and any
 * other kind handles the view and shuffle menu.
 */
package app.medialist.ui

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.core.data.api.media.MediaTitle
import moe.galraria.aluminium.core.data.api.medialist.ListTheme
import moe.galraria.aluminium.core.ui.util.Keyboard
import moe.galraria.aluminium.data.repository.CacheDbRepositoryImpl
import moe.galraria.aluminium.dev.clearItemDecorations
import moe.galraria.aluminium.dev.convenience.makeActionSnackbar
import moe.galraria.aluminium.dev.convenience.showAnchoredSnackbar
import moe.galraria.aluminium.dev.convenience.showNoResultSnackbar
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList2Activity
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.FilterMediaListSheetFragment
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.SortMediaListSheetComposeFragment

/**
 * Listeners for the views of [MediaList2Activity]; [kind] selects the toolbar menu handled.
 */
class MediaListViewListener(
    private val activity: MediaList2Activity,
    private val kind: Int
) :
    FragmentResultListener, Toolbar.OnMenuItemClickListener,
    OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The result bundle must carry a "Message" string; if it is missing or null, checkNotNull
     * throws IllegalStateException before any snackbar is shown.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val message = result.getString("Message")
        checkNotNull(message) { "Improper fragment result message" }

        activity.showAnchoredSnackbar(activity.binding.root, message)
    }

    /**
     * The repository is cast to CacheDbRepositoryImpl, so a view model holding any other
     * implementation throws ClassCastException here.
     */
    override fun onRefresh() {
        (activity.viewModel.cacheRepository as CacheDbRepositoryImpl).loadCache(false)
    }

    /**
     * Each margin is set from a fixed base plus the current inset rather than added to its old
     * value, so repeated inset dispatches give the same layout.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        activity.binding.bottomAppBar.updatePadding(bottom = systemBars.bottom)
        activity.binding.fab.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // For example, if 12 dp converts to 36 px on a 3x screen and the navigation bar is 48
            // px, the FAB's bottom margin is 84 px.
            val bottomPadding = with(Helper) { 12.dpToPx }.toInt()

            bottomMargin = bottomPadding + systemBars.bottom
        }

        activity.binding.appliedFiltersScroll.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The applied-filters strip sits 80 dp plus the system bar inset above the bottom
            // edge.
            val searchFabHeight = Helper.dpToPx(80).toInt()

            bottomMargin = searchFabHeight + systemBars.bottom
        }

        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

        Log.d("MediaList2Activity", "imeVisible $imeVisible")
        Log.d("MediaList2Activity", "imeHeight $imeHeight")

        // While the keyboard is visible, the search box rests on top of it; otherwise it clears
        // only the system bars.
        activity.binding.testSearchContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = if (imeVisible) imeHeight else systemBars.bottom
        }

        // The insets are returned unchanged, so they are not consumed here.
        return insets
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // For kind 2, unknown items return false. For any other kind, every item returns true,
        // even unhandled ones. In both cases the item is force-unwrapped, so a null item throws
        // NullPointerException.
        return when (kind) {
            2 -> when (item!!.itemId) {
                R.id.filter -> {
                    FilterMediaListSheetFragment().show(activity.supportFragmentManager, null)
                    true
                }

                R.id.sort -> {
                    SortMediaListSheetComposeFragment().show(activity.supportFragmentManager, null)
                    true
                }

                R.id.search -> {
                    activity.binding.testSearchContainer.setVisibility(View.VISIBLE)
                    activity.binding.testSearchInput.requestFocus()

                    Keyboard.requestKeyboard(activity, activity.binding.testSearchInput)
                    true
                }

                else -> false
            }

            else -> when (item!!.itemId) {
                // The next layout is chosen from the current theme's ordinal: 0 becomes Compact, 1
                // becomes List and 2 becomes Cards. Decorations are cleared each time, so they do
                // not stack over repeated clicks.
                R.id.view -> {
                    // The menu item is looked up again from the toolbar, shadowing the clicked
                    // item, and the lookup throws if the menu has no view item.
                    val item = activity.binding.toolbar.menu.findItem(R.id.view)!!
                    val newTheme: ListTheme
                    when (activity.listTheme.ordinal) {
                        0 -> {
                            activity.binding.recyclerView.clearItemDecorations()
                            activity.binding.recyclerView.addItemDecoration(activity.compactItemDecoration)

                            // The icon is replaced only when the item already shows one.
                            if (item.icon != null) item.setIcon(R.drawable.ic_view_grid_24)
                            newTheme = ListTheme.Compact
                        }

                        1 -> {
                            activity.binding.recyclerView.clearItemDecorations()

                            if (item.icon != null) item.setIcon(R.drawable.ic_view_compact_24)
                            newTheme = ListTheme.List
                        }

                        2 -> {
                            activity.binding.recyclerView.clearItemDecorations()
                            activity.binding.recyclerView.addItemDecoration(activity.cardsItemDecoration)

                            if (item.icon != null) item.setIcon(R.drawable.ic_view_list_24)
                            newTheme = ListTheme.Cards
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }

                    // The new theme is stored on the activity before applyFilters runs.
                    activity.listTheme = newTheme
                    activity.viewModel.applyFilters()

                    true
                }

                R.id.shuffle -> {
                    // For example, groups holding 3 and 2 entries give 5 candidates; a null list
                    // value counts as no entries.
                    val entries = activity.viewModel.getSortedListLiveData().value.orEmpty()
                        .map { it.entries }.flatten().shuffled()

                    val randomEntry = entries.randomOrNull()
                    // The pick is null only when every group is empty.
                    if (randomEntry == null) {
                        with(activity) { activity.binding.root.showNoResultSnackbar() }
                    } else {
                        val title: MediaTitle = randomEntry.media.title
                        // The anime or manga message is chosen by the view model's media type, and
                        // both are filled with the user-preferred title.
                        val snackbarTitle = AniListApiExt.selectByMediaType(
                            activity.viewModel.mediaType,
                            activity.getString(R.string.MediaList_dice_anime, title.userPreferred),
                            activity.getString(R.string.MediaList_dice_manga, title.userPreferred)
                        )

                        with(activity) {
                            activity.binding.root.makeActionSnackbar(
                                snackbarTitle,
                                activity.getString(R.string.Generic_label_OpenAction),
                                BaseTransientBottomBar.LENGTH_SHORT
                            ) { _ ->
                                MediaPage2Activity.createIntent(randomEntry.media.id).start(activity)
                            }
                        }
                    }

                    true
                }

                else -> true
            }
        }
    }
}
