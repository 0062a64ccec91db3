/*
 * Shows one user's media list. The view model fetches and sorts it, showGroups flattens the sorted
 * groups into a title row followed by entry rows for a Groupie adapter, and applyListTheme swaps
 * the layout manager and decorations to match the current theme. Filter chips follow the filters
 * through applyFilter and removeFilter, which also toggle the applied-filters bar. Response
 * LiveData drives the progress indicator and error snackbars, and a query runs on create only when
 * the view model has no response yet.
 */
package moe.galraria.aluminium.features.medialistbrowser.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.compose2.DispatchingLambda
import app.handlers.ClickHandler
import app.medialist.ui.MediaListActionCallback
import app.medialist.ui.MediaListFilterClickListener
import app.medialist.ui.MediaListViewListener
import com.google.android.material.chip.Chip
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.medialist.ListTheme
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.core.data.api.medialist.MediaListSectionGroup
import moe.galraria.aluminium.databinding.ActivityMediaList3Binding
import moe.galraria.aluminium.dev.clearItemDecorations
import moe.galraria.aluminium.dev.convenience.HasSnackbarAnchor
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.CompactMediaListItemDecoration
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.FitGridLayoutManager
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.MarginItemDecoration
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.MediaListCardItem
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.MediaListCompactItem
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.MediaListGroupTitle
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.MediaListItem
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.ui.common.showApiError
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView

/**
 * A user's anime or manga list, grouped by status and custom list. The extras "UserID" and
 * "MediaType" say whose list and which one; filters show as chips above the bottom bar.
 */
@AndroidEntryPoint
class MediaList2Activity : Hilt_MediaList2Activity(), HasSnackbarAnchor {

    /**
     * Scoped to the activity, so the list and filters survive a configuration change.
     */
    val viewModel: MediaList3ViewModel by viewModels()

    lateinit var binding: ActivityMediaList3Binding

    val adapter = GroupieAdapter()

    /**
     * How entries are drawn. It starts from the owner's list options and the toolbar's view item
     * cycles it.
     */
    var listTheme: ListTheme = ListTheme.List
    /**
     * Makes the owner's saved theme apply only to the first list shown; after that listTheme keeps
     * what the user picked.
     */
    private var listThemeRead = false
    /**
     * Null until the first applyListTheme, which therefore always sets up the list.
     */
    private var appliedListTheme: ListTheme? = null

    /**
     * Both decorations are single instances, reused whenever their theme comes back.
     */
    val compactItemDecoration = CompactMediaListItemDecoration()
    val cardsItemDecoration by lazy { MarginItemDecoration(with(Helper) { 16.dpToPx }, with(Helper) { 8.dpToPx }) }

    /**
     * One chip per genre filter, keyed by genre; the other filters use the chips of the layout.
     */
    private val genreChips = mutableMapOf<String, Chip>()

    override fun getAnchorView(): View = binding.fab

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMediaList3Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // selectByMediaType picks one of the two titles by the view model's media type.
        binding.toolbar.title = AniListApiExt.selectByMediaType(viewModel.mediaType, "Anime list", "Manga list")
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.inflateMenu(R.menu.menu_media_list)
        // Filter, sort and search are answered first; view and shuffle by the second listener.
        val listListener = MediaListViewListener(this, 2)
        val viewListener = MediaListViewListener(this, 1)
        // || stops at the first listener that returns true, so the second only sees items the
        // first leaves unhandled.
        binding.toolbar.setOnMenuItemClickListener { listListener.onMenuItemClick(it) || viewListener.onMenuItemClick(it) }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, listListener)

        // Only the viewer's own list comes from the cache that a refresh reloads.
        binding.swipeRefreshLayout.setOnRefreshListener(listListener)
        binding.swipeRefreshLayout.isEnabled = viewModel.isSelf

        binding.fab.setOnClickListener(MediaListFilterClickListener(this, 7))
        binding.listChip.setOnCloseIconClickListener(MediaListFilterClickListener(this, 0))
        binding.searchChip.setOnCloseIconClickListener(MediaListFilterClickListener(this, 1))
        binding.formatChip.setOnCloseIconClickListener(MediaListFilterClickListener(this, 2))
        binding.statusChip.setOnCloseIconClickListener(MediaListFilterClickListener(this, 3))
        binding.countryChip.setOnCloseIconClickListener(MediaListFilterClickListener(this, 4))
        binding.yearChip.setOnCloseIconClickListener(MediaListFilterClickListener(this, 5))
        binding.testSearchInput.addTextChangedListener(SearchTextWatcher(this))

        binding.recyclerView.adapter = adapter

        // Responses set progress and errors; the sorted groups, delivered separately, fill the
        // list.
        viewModel.getResponseLiveData().observe(this) { MediaListActionCallback(this, 2).invoke(it) }
        viewModel.getSortedListLiveData().observe(this) { showGroups(it) }

        // A view model that survived a configuration change already holds the list.
        if (viewModel.getResponseLiveData().value == null) {
            MediaList2QueryAction(this).invoke()
        }
    }

    /**
     * Shows the state of the last response: the progress bar while loading, and on failure a
     * snackbar that retries the query.
     */
    fun message(response: Response<*>) {
        // Loading returns early, leaving the swipe-refresh spinner as it is.
        if (response is Response.Loading) {
            binding.progressIndicator.show()
            return
        }
        binding.progressIndicator.hide()
        // Success and failure both end the refresh spinner; only failure shows a message.
        binding.swipeRefreshLayout.isRefreshing = false
        if (response is Response.Failure) {
            showApiError(this, response.error) { error ->
                showTryAgainSnackbarOnView(binding.coordinatorLayout, error) { MediaList2QueryAction(this).invoke() }
            }
        }
    }

    private fun showGroups(groups: List<MediaListSectionGroup>?) {
        // Null sorted data is ignored and the current rows stay.
        if (groups == null) return
        // Read once, when the first groups arrive, so a later refresh keeps a theme the user
        // chose.
        if (!listThemeRead) {
            listThemeRead = true
            listTheme = viewModel.listOptions.optionsFor(viewModel.mediaType).theme
        }
        // Applied before the rows are built, so the layout and the item classes follow the same
        // theme.
        applyListTheme()

        val scoreFormat = viewModel.listOptions.scoreFormat
        val items = ArrayList<Group>()
        groups.forEach { group ->
            items.add(MediaListGroupTitle(group.section.name, group.entries.size))
            // Two groups of 3 and 2 entries give 7 rows: a title, 3 entries, a title, 2 entries.
            group.entries.forEach { entry -> items.add(createItem(entry, scoreFormat)) }
        }
        // update diffs against the current rows instead of replacing them all.
        adapter.update(items)
        // When mediaList is null the fab reads "All".
        binding.fab.text = viewModel.mediaList?.name ?: "All"
    }

    private fun createItem(entry: MediaAndEntryView, scoreFormat: ScoreFormat): Group {
        // A click opens the media page; a long press previews it from the pressed row.
        val open = { MediaPage2Activity.createIntent(entry.media.id).start(this) }
        val preview = DispatchingLambda(this, 8, entry)
        return when (listTheme) {
            // List and compact rows pass the pressed row as both views and always report the long
            // press as consumed; cards pass their cover and return the preview's result.
            ListTheme.List -> MediaListItem(entry, null, scoreFormat, open) { view, _ -> preview.invoke(view, view); true }
            ListTheme.Compact -> MediaListCompactItem(entry, null, scoreFormat, open) { view, _ -> preview.invoke(view, view); true }
            ListTheme.Cards -> MediaListCardItem(entry, null, scoreFormat, open) { view, cover -> preview.invoke(view, cover) }
        }
    }

    /**
     * Cards sit in a grid that fits as many columns as there is room for; the other themes use
     * one column.
     */
    private fun applyListTheme() {
        // Nothing changes when the theme is already applied, so repeated list updates keep the
        // same layout manager.
        if (listTheme == appliedListTheme) return
        appliedListTheme = listTheme
        // Cards ask for 120 dp columns, converted to pixels; every other theme passes -1.
        val columnWidth = if (listTheme == ListTheme.Cards) with(Helper) { 120.dpToPx }.toInt() else -1
        // A new layout manager is made each time the theme changes, and the adapter's lookup gives
        // each item its span.
        val layoutManager = FitGridLayoutManager(this, columnWidth)
        layoutManager.onSpanCountChanged = { MediaListActionCallback(this, 1).invoke(it) }
        layoutManager.spanSizeLookup = adapter.spanSizeLookup
        binding.recyclerView.layoutManager = layoutManager
        // Old decorations are removed first so switching themes doesn't stack them.
        binding.recyclerView.clearItemDecorations()
        when (listTheme) {
            ListTheme.List -> Unit
            ListTheme.Compact -> binding.recyclerView.addItemDecoration(compactItemDecoration)
            ListTheme.Cards -> binding.recyclerView.addItemDecoration(cardsItemDecoration)
        }
    }

    /**
     * Shows the chip of [filter] with [label], or removes it when [label] is null. Genre chips
     * are one per genre, with the genre as label.
     */
    fun applyFilter(filter: Filter, label: String?) {
        // A null label means the filter was cleared.
        if (label == null) {
            removeFilter(filter, null)
            return
        }
        if (filter == Filter.Genre) {
            // A genre that already has a chip is left alone, so applying it twice still shows one
            // chip.
            if (genreChips[label] == null) {
                genreChips[label] = Chip(this, null).apply {
                    text = label
                    applyStyle()
                    // The close listener gets the genre label, the same key genreChips uses.
                    setOnCloseIconClickListener(ClickHandler(this@MediaList2Activity, 17, label))
                    binding.chipGroup.addView(this)
                }
            }
        } else {
            // Reusing the layout's chip replaces any earlier label for this filter.
            chipFor(filter).apply {
                text = label
                isVisible = true
            }
        }
        updateFilterBar()
    }

    /**
     * Hides the chip of [filter]; for genres, the chip of the genre [value].
     */
    fun removeFilter(filter: Filter, value: String?) {
        if (filter == Filter.Genre) {
            // With a null value no genre chip matches, and only the bar is re-evaluated.
            genreChips.remove(value)?.let { binding.chipGroup.removeView(it) }
        } else {
            chipFor(filter).isVisible = false
        }
        updateFilterBar()
    }

    private fun chipFor(filter: Filter): Chip = when (filter) {
        Filter.List -> binding.listChip
        Filter.Search -> binding.searchChip
        Filter.Format -> binding.formatChip
        Filter.Status -> binding.statusChip
        Filter.Country -> binding.countryChip
        Filter.Year -> binding.yearChip
        // applyFilter and removeFilter handle Genre before calling this, so they never reach this
        // branch; any other caller passing Genre gets an IllegalStateException.
        Filter.Genre -> error("Genres have one chip each")
    }

    /**
     * The bar of applied filters shows while any filter or a list is chosen.
     */
    private fun updateFilterBar() {
        // The count comes from the view model, not from the chips shown.
        binding.appliedFiltersScroll.isVisible = viewModel.activeFilterCount() > 0
    }
}
