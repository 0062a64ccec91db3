/*
 * Wires the media list screen's views to MediaList4ViewModel. onCreate inflates the layout and
 * attaches the toolbar, inset, refresh, chip-close and search listeners. It then sets up a grid
 * RecyclerView holding one Groupie Section and collects the view model's state and event flows
 * through collectOnWith, before finally calling onActivityCreate. The UI state flow is collected
 * twice, once as before/now pairs and once through a mapping, and the activity-event flow is
 * filtered by type before collection. Theme cycling, the end of the reveal and genre chip removal
 * each forward a change to the view model, and updateControls decides the floating button's
 * visibility.
 */
package moe.galraria.aluminium.v1.features.medialist.ui

import android.graphics.Rect
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.medialist.MediaListCallbacks
import app.medialist.MediaListClickListener
import app.medialist.MediaListLoadAction
import app.medialist.MediaListToolbarAction
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.api.medialist.ListTheme
import moe.galraria.aluminium.databinding.ActivityMediaList3Binding
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.dev.convenience.zipWithLast
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.CompactMediaListItemDecoration
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.FitGridLayoutManager
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.MarginItemDecoration

/**
 * The rewritten media list screen, driven by one [MediaListUiState]. The extras "UserID" and
 * "MediaType" say whose list and which one.
 */
@AndroidEntryPoint
class MediaList4Activity : Hilt_MediaList4Activity() {

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes; the filter
     * sheet reaches this same instance through activityViewModels.
     */
    val viewModel: MediaList4ViewModel by viewModels()

    /**
     * Assigned in onCreate; reading it earlier, as updateControls or appBarListener would, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMediaList3Binding

    private val adapter = GroupieAdapter()

    /**
     * A Lazy rather than a delegate, so callers read groupSection.value; the section is first
     * created in onCreate and is the only group this code adds to the adapter.
     */
    val groupSection = lazy { Section() }

    /**
     * The genre chips on screen, keyed by genre.
     */
    val chips = mutableMapOf<String, Chip>()

    /**
     * Built on first use, with margins of 16 and 8 dp converted to pixels.
     */
    val cardDecoration by lazy { MarginItemDecoration(with(Helper) { 16.dpToPx }, with(Helper) { 8.dpToPx }) }
    val compactDecoration = CompactMediaListItemDecoration()

    /**
     * The page last reported to [MediaListToolbarAction].
     */
    var page = 0

    /**
     * Pull-to-refresh only starts while the app bar is fully expanded.
     */
    val appBarListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        binding.swipeRefreshLayout.isEnabled = verticalOffset == 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set first because every listener attached below reads it.
        binding = ActivityMediaList3Binding.inflate(layoutInflater)
        setContentView(binding.root)

        val callbacks = MediaListCallbacks(this)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Only the view item is handled here; every other item goes to callbacks, whose return
        // value reports whether the click was consumed.
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.view) {
                cycleTheme()
                true
            } else {
                callbacks.onMenuItemClick(item)
            }
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, callbacks)
        binding.swipeRefreshLayout.setOnRefreshListener(callbacks)

        // Each button and close icon gets its own listener instance, told apart by the first
        // argument.
        binding.fab.setOnClickListener(MediaListClickListener(7, this))
        binding.listChip.setOnCloseIconClickListener(MediaListClickListener(0, this))
        binding.searchChip.setOnCloseIconClickListener(MediaListClickListener(1, this))
        binding.formatChip.setOnCloseIconClickListener(MediaListClickListener(2, this))
        binding.statusChip.setOnCloseIconClickListener(MediaListClickListener(3, this))
        binding.countryChip.setOnCloseIconClickListener(MediaListClickListener(4, this))
        binding.yearChip.setOnCloseIconClickListener(MediaListClickListener(5, this))
        binding.testSearchInput.addTextChangedListener(MediaList4ActivityInitViewsInlinedDoAfterTextChanged1(viewModel))

        // Span sizes come from the adapter, so each Groupie item decides how many grid columns it
        // takes.
        val layoutManager = FitGridLayoutManager(this, -1)
        layoutManager.spanSizeLookup = adapter.spanSizeLookup
        binding.recyclerView.layoutManager = layoutManager
        // The section is added before the adapter is attached, so the first layout pass already
        // includes it.
        adapter.add(groupSection.value)
        binding.recyclerView.adapter = adapter

        // zipWithLast pairs each state with the one before it; on the first emission there is no
        // earlier state, so now is paired with itself and the collector still gets a full pair.
        viewModel.readOnlyUiState
            .zipWithLast()
            .map { (before, now) -> (before ?: now) to now }
            .collectOnWith(this, MediaList4ActivityCollectFlow1(this))
        MediaList4ActivityCollectFlowInlinedMapNotNull1(viewModel.readOnlyUiState, this)
            .collectOnWith(this, MediaList4ActivityCollectFlow3(this))
        viewModel.isOwnAccount.filterNotNull().collectOnWith(this, MediaList4ActivityCollectFlow4(this))
        MediaList4ActivityCollectFlowInlinedFilterIsInstance1(viewModel.activityEvents)
            .collectOnWith(this, MediaList4ActivityCollectFlow5(this))

        // Runs last, after every collector above has been attached.
        viewModel.onActivityCreate()
    }

    /**
     * Switches to the theme the view item shows: List, then Compact, then Cards.
     */
    private fun cycleTheme() {
        // Does nothing until a list has loaded.
        val data = viewModel.readOnlyUiState.value.data ?: return
        // The theme is read from the options of the list's current media type, so each media type
        // cycles its own theme.
        val next = when (data.listOptions.optionsFor(data.type.value).theme) {
            ListTheme.List -> ListTheme.Compact
            ListTheme.Compact -> ListTheme.Cards
            ListTheme.Cards -> ListTheme.List
        }
        viewModel.onThemeCycled(next)
    }

    /**
     * Where the reveal transitions start: the toolbar's navigation icon.
     */
    fun revealEpicenter(): Rect = MediaListToolbarAction(1, this).invoke(null) as Rect

    /**
     * The controls are only revealed once; the floating button shows from here on.
     */
    fun onControlsRevealed() {
        // update applies the change atomically, so a concurrent change to another field of the
        // state is not lost.
        viewModel.uiState.update { it.copy(revealAnimationsRan = true) }
        MediaListLoadAction(0, this).invoke()
    }

    fun onGenreChipClosed(genre: String) {
        viewModel.removeGenre(genre)
    }

    companion object {
        /**
         * The list picker button is offered once there is something to pick from: not while the
         * controls are hidden, nor for an empty list without filters.
         */
        fun updateControls(activity: MediaList4Activity, controlsHidden: Boolean, isEmpty: Boolean, isUnfiltered: Boolean) {
            // For example, an empty list under a search filter still shows the button, because
            // isUnfiltered is false; the button is hidden only when the list is both empty and
            // unfiltered, or while the controls are hidden.
            activity.binding.fab.isVisible = !controlsHidden && !(isEmpty && isUnfiltered)
        }
    }
}
