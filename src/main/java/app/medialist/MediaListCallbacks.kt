/*
 * Handles three kinds of events for the media list screen: pull-to-refresh, window insets and
 * toolbar menu clicks. Each handler reads or changes the view model and the view binding of the
 * activity it was built with. The insets handler moves the bottom bar, the applied-filters strip
 * and the search container clear of the system bars and the keyboard. Menu clicks open the search
 * field or show the filter or sort sheet.
 */
package app.medialist

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.widget.Toolbar
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.ui.util.Keyboard
import moe.galraria.aluminium.data.repository.CacheDbRepositoryImpl
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.v1.features.medialist.ui.MediaList4Activity
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.FilterMediaListSheet4Fragment
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.SortMediaListSheetCompose4Fragment

class MediaListCallbacks(val activity: MediaList4Activity) :


    OnApplyWindowInsetsListener,
    Toolbar.OnMenuItemClickListener,SwipeRefreshLayout.OnRefreshListener{
    /**
     * The cast requires the view model's repository to be a CacheDbRepositoryImpl; any other
     * implementation throws a ClassCastException.
     */
    override fun onRefresh() {
        (activity.viewModel.cacheDbRepository as CacheDbRepositoryImpl).loadCache(false)
    }

    override fun  onApplyWindowInsets(view: View, insets: WindowInsetsCompat):WindowInsetsCompat {
        val barsBottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        val l = activity.binding.bottomAppBar.layoutParams as MarginLayoutParams
        l.bottomMargin = barsBottomInset
        activity.binding.bottomAppBar.layoutParams = l
        val l2 = activity.binding.appliedFiltersScroll.layoutParams as MarginLayoutParams
        // The filters strip sits 80 dp above the bar inset, truncated to whole pixels; at a
        // density of 2.0 with a 48 px inset the margin is 160 + 48 = 208 px.
        l2.bottomMargin = with(Helper) { 80.dpToPx }.toInt()+ barsBottomInset
        activity.binding.appliedFiltersScroll.layoutParams = l2

        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val imeBottomInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

        // hide FAB while keyboard open
        if (activity.viewModel.readOnlyUiState.value.revealAnimationsRan) {
            // The FAB is only shown or hidden after revealAnimationsRan is true; before that its
            // visibility is left unchanged.
            activity.binding.fab.visibility = if (imeVisible) View.GONE else View.VISIBLE
        }

        val params = activity.binding.testSearchContainer.layoutParams as MarginLayoutParams
        // With the keyboard open, the search container rests on the keyboard and not on the bars;
        // a 300 px keyboard gives a 300 px margin whatever the bar inset is.
        params.bottomMargin = if (imeVisible) imeBottomInset else barsBottomInset
        activity.binding.testSearchContainer.layoutParams = params

        // The insets are returned unchanged, so this handler consumes none of them.
        return insets
    }

    override fun onMenuItemClick( item: MenuItem):Boolean{
        when (item.itemId) {
            R.id.search -> {
                activity.binding.testSearchContainer.visibility = View.VISIBLE
                activity.binding.testSearchInput.requestFocus()
                Keyboard.showKeyboard(activity, activity.binding.testSearchInput)
            }
            R.id.filter -> {
                FilterMediaListSheet4Fragment().show(activity.supportFragmentManager, null)
            }
            R.id.sort -> {
                SortMediaListSheetCompose4Fragment().show(activity.supportFragmentManager, null)
            }
        }
        // Every item reports the click as handled, including ids that match none of the branches.
        return true
    }


}
