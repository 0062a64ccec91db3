/*
 * Connects the browse screen to BrowseMediaViewModel: the search field writes its text into saved
 * state, the scroll listener asks for further pages, and picked or closed chips change the
 * filters. Two flows drive the views. uiState sets the progress bar, the span count, the toolbar
 * icon, the result rows and error snackbars, while mapState rebuilds the chip row. The header and
 * result rows share one concat adapter inside a GridLayoutManager whose span count follows the
 * view style.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browse.actions.BrowseMediaClickListener
import app.browse.actions.BrowseMediaPredicate
import app.browse.actions.FilterChipCallbacks
import app.browse.actions.MediaItemMapper
import app.browse.actions.NumericFilterMenuAction
import app.browse.actions.SeasonMenuHandler
import app.browse.actions.YearMenuHandler
import app.dispatch.ListItemLambda
import app.filters.FilterCloseCallback
import app.listeners.FilterLabelFunction
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlin.jvm.internal.Ref
import me.saket.cascade.addMenuItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.MediaSeasonExt
import moe.galraria.aluminium.api.ext.MediaSourceExt
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.databinding.ActivityBrowseMediaBinding
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.dev.convenience.HasSnackbarAnchor
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.featuresexp.browse.media.domain.MediaSortMode
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import moe.galraria.aluminium.featuresexp.browse.media.ui.filters.ClearFiltersChipItem
import moe.galraria.aluminium.featuresexp.browse.media.ui.filters.FilterChipItem
import moe.galraria.aluminium.featuresexp.browse.media.ui.filters.formatExcludable
import moe.galraria.aluminium.featuresexp.browse.media.ui.filters.formatNumeric
import moe.galraria.aluminium.featuresexp.browse.media.ui.list.ViewStyle
import moe.galraria.aluminium.features.settings.core.deco.buildConcatAdapter
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.ui.common.showApiError
import moe.galraria.aluminium.ui.common.showTryAgainSnackbar
import moe.galraria.aluminium.ui.popup.showPopupMenu

/**
 * Browses anime or manga page by page, narrowed by filters shown as chips and ordered by a sort
 * mode. The intent's extras (MediaType, sort, filters) seed the view model's saved state.
 */
@AndroidEntryPoint
class BrowseMediaActivity : Hilt_BrowseMediaActivity(), ListSource, HasSnackbarAnchor {

    /**
     * Set in onCreate before anything reads it.
     */
    lateinit var binding: ActivityBrowseMediaBinding

    /**
     * Created by Hilt's factory on first access; the same instance survives configuration changes.
     */
    val viewModel: BrowseMediaViewModel by viewModels()

    /**
     * Holds the result rows; the header row goes before it in the list's concat adapter.
     */
    val adapter = GroupieAdapter()

    /**
     * Holds the filter chips, rebuilt on every mapState emission.
     */
    private val chipsAdapter = GroupieAdapter()

    /**
     * Read from the current map value at the moment of the call, in the map's order.
     */
    override val filters: List<MediaFilter>
        get() = viewModel.mapState.value.values.toList()

    /**
     * The chips update when mapState emits the changed map.
     */
    override fun onFiltersPicked(filter: MediaFilter) {
        viewModel.setFilter(filter)
    }

    /**
     * No anchor, so snackbars are shown without one.
     */
    override fun getAnchorView(): View? = null

    fun onSortChangedClicked(mode: MediaSortMode) {
        BrowseMediaPredicate(this, 3)(mode)
    }

    fun onOrderChangedClicked(descending: Boolean) {
        BrowseMediaPredicate(this, 4)(descending)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrowseMediaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Falls back to anime when the extra is missing; the key matches the one intentWithFilters
        // writes.
        val type = viewModel.savedState.get<MediaType>("MediaType") ?: MediaType.ANIME
        // A fixed English title, not a string resource.
        binding.toolbar.title = if (type == MediaType.MANGA) "Manga" else "Anime"
        binding.toolbar.setNavigationOnClickListener { finish() }
        // A tap on the toolbar scrolls back to the first result.
        binding.toolbar.setOnClickListener(BrowseMediaClickListener(this, 0))
        binding.toolbar.setOnMenuItemClickListener(ToolbarMenuClickListener(this))
        binding.addFilter.setOnClickListener(BrowseMediaClickListener(this, 2))

        // Restores the search text; orEmpty covers a first open with no saved value.
        binding.searchField.setText(viewModel.savedState.get<String>("search").orEmpty())
        // Attached after setText, so restoring the text doesn't write it back into saved state.
        binding.searchField.doAfterTextChanged {
            viewModel.savedState["search"] = it?.toString().orEmpty()
        }

        binding.filterChips.adapter = chipsAdapter

        // Starts with one span; the uiState collector sets the real count.
        val layoutManager = GridLayoutManager(this, 1)
        // The header row always takes the whole width; result rows ask their item.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Result rows are shifted by one for the header. Example: position 5 asks the result
            // adapter about its item 4.
            override fun getSpanSize(position: Int): Int =
                if (position == 0) layoutManager.spanCount
                else adapter.spanSizeLookup.getSpanSize(position - 1)
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = buildConcatAdapter { BrowseMediaPredicate(this@BrowseMediaActivity, 1)(this) }
        // The next page is asked for when the list cannot scroll further down.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Direction 1 means downward; hasMore stops further requests once the last page
                // has arrived.
                if (!recyclerView.canScrollVertically(1) && viewModel.pagedResults.hasMore) {
                    viewModel.pagedResults.loadNext()
                }
            }
        })

        viewModel.uiState.collectOnWith(this) { state ->
            binding.progressIndicator.isVisible = state.isLoading
            // Grid shows three columns, List one.
            val spanCount = if (state.style == ViewStyle.Grid) 3 else 1
            // Changed only when the style changes, so repeated states don't reset the layout.
            if (layoutManager.spanCount != spanCount) {
                layoutManager.spanCount = spanCount
                BrowseMediaPredicate(this, 0)(spanCount)
            }
            // The icon is replaced only when the menu item exists and already has an icon.
            binding.toolbar.menu.findItem(R.id.action_view)?.takeIf { it.icon != null }?.setIcon(
                if (state.style == ViewStyle.Grid) R.drawable.ic_view_grid_24 else R.drawable.ic_view_list_24
            )
            // The mapper is chosen per style and receives each result's index along with the
            // display prefs.
            val mapper = MediaItemMapper(this, if (state.style == ViewStyle.Grid) 0 else 1)
            // GroupieAdapter.update diffs the new rows against the old ones.
            adapter.update(state.result.mapIndexed { index, medium -> mapper(index, medium, state.prefs) as Group })
            // An error is shown each time a state carries one; the snackbar's retry refreshes the
            // paged results.
            state.error?.let { error ->
                showApiError(this, error) {
                    showTryAgainSnackbar(this, binding.coordinator, it) { viewModel.pagedResults.refresh() }
                }
            }
        }

        // Each entry becomes a chip keyed by its map id; include stays null for filters that can't
        // be excluded.
        viewModel.mapState.collectOnWith(this) { map ->
            val chips = map.map { (id, filter) ->
                FilterChipItem(
                    id,
                    labelOf(filter),
                    filter,
                    (filter as? MediaFilter.Excludable)?.include,
                    FilterChipCallbacks { anchor -> showFilterMenu(anchor, filter) },
                    FilterCloseCallback { viewModel.removeFilter(it.filter) },
                )
            }
            // The clear-all chip is added only when two or more filters are shown.
            chipsAdapter.update(if (chips.size > 1) chips + ClearFiltersChipItem(app.browse.actions.BrowseMediaSupplier(this, 5)) else chips)
        }
    }

    /**
     * Chip text of a filter: its value, struck through when excluded.
     */
    private fun labelOf(filter: MediaFilter): CharSequence = when (filter) {
        is MediaFilter.Genre -> filter.formatExcludable { filter.value }
        is MediaFilter.Tag -> filter.formatExcludable { filter.value }
        is MediaFilter.Format -> filter.formatExcludable { FilterLabelFunction(this, 0)(it) as String }
        is MediaFilter.Status -> filter.formatExcludable { FilterLabelFunction(this, 1)(it) as String }
        is MediaFilter.Numeric2 -> formatNumeric(
            this,
            filter,
            { filter.group.format(it) as String },
            { one, two -> "$one - ${filter.group.format(two)}" },
        )
        is MediaFilter.Season -> listOfNotNull(
            filter.season?.let { with(MediaSeasonExt) { it.getSeasonName(resources) } },
            filter.year?.toString(),
        ).joinToString(" ")
        is MediaFilter.Year -> when (val spanning = filter.spanning) {
            MediaFilter.Year.Spanning.Self -> "${filter.year}"
            MediaFilter.Year.Spanning.AndBefore -> "${filter.year} and before"
            MediaFilter.Year.Spanning.AndAfter -> "${filter.year} and after"
            is MediaFilter.Year.Spanning.Ranged -> "${minOf(filter.year, spanning.end)} - ${maxOf(filter.year, spanning.end)}"
        }
        is MediaFilter.Country -> filter.country?.getCountryName(resources) ?: "Any country"
        is MediaFilter.Source -> getString(with(MediaSourceExt) { filter.source.getSourceNameRes() })
        is MediaFilter.Licensor -> filter.name
        // The two flag filters are single objects matched by equality, each with a fixed label.
        MediaFilter.IsDoujin -> "Doujin"
        MediaFilter.IsAdult -> "Adult"
        is MediaFilter.OnList -> if (filter.value) "On my list" else "Not on my list"
        is MediaFilter.MinTagRank -> "Tag rank ${filter.value}%"
    }

    /**
     * The chip's menu for the filters that can be edited in place; other chips only close.
     */
    private fun showFilterMenu(anchor: View, filter: MediaFilter) {
        // Each menu opens above its chip with Gravity.TOP.
        when (filter) {
            is MediaFilter.Numeric2 -> showPopupMenu(anchor, Gravity.TOP) { NumericFilterMenuAction(filter, this@BrowseMediaActivity, 0)(this) }
            is MediaFilter.Season -> showPopupMenu(anchor, Gravity.TOP) { SeasonMenuHandler(this@BrowseMediaActivity, filter, 0)(this) }
            is MediaFilter.Year -> {
                // The handler gets this holder rather than the popup, because the popup only
                // exists once showPopupMenu returns and its result is stored here.
                val popupRef = Ref.ObjectRef<PopupMenu?>()
                popupRef.element = showPopupMenu(anchor, Gravity.TOP) {
                    YearMenuHandler(filter, this@BrowseMediaActivity, popupRef, anchor)(this)
                }
            }
            is MediaFilter.Country -> showPopupMenu(anchor, Gravity.TOP) {
                // One item per OriginCountry entry, in declaration order, titled with its
                // localised name.
                for (country in OriginCountry.entries) {
                    addMenuItem(country.getCountryName(resources), 0, 1) {
                        ListItemLambda(filter, country, this@BrowseMediaActivity, 5)(it)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Builds the extras under the keys the view model's saved state reads; "MediaType" is also
     * read back in onCreate. The filters lambda fills a fresh ArrayList, which is stored as
     * Serializable. JvmOverloads gives Java callers versions without sort and filters. Example:
     * intentWithFilters(MediaType.MANGA) opens manga sorted by Popularity with no filters.
     */
    companion object {
        /**
         * Opens browsing of [type] sorted by [sort], starting with the filters that [filters] adds
         * to the list it is given.
         */
        @JvmStatic
        @JvmOverloads
        fun intentWithFilters(
            type: MediaType,
            sort: MediaSortMode = MediaSortMode.Popularity,
            filters: (MutableList<MediaFilter>) -> Any? = {},
        ): IntentBlueprint<BrowseMediaActivity> = IntentBlueprint(
            BrowseMediaActivity::class.java,
            "MediaType" to type,
            "sort" to sort,
            "filters" to ArrayList<MediaFilter>().also { filters(it) } as Serializable,
        )
    }
}
