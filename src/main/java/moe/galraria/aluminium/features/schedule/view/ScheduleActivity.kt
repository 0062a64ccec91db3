/*
 * Shows an airing schedule as a paged list with a filter menu, a streaming-links menu, a progress
 * bar and an empty state. onCreate builds the views, starts the view model's pager once, and
 * collects parsedScheduleFlow into one Groupie Section, mapping each schedule item to a row. A
 * second collector joins uiState with that list to drive the progress bar, errors and
 * filter-specific empty states. Scroll and adapter observers report back to the view model: they
 * update the title from the first fully visible row, load the next page at the bottom, and snap
 * once to the airing marker.
 */
package moe.galraria.aluminium.features.schedule.view

import android.content.res.Resources
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import me.saket.cascade.addMenuItem
import androidx.compose.runtime.Composable
import app.callbacks3.DispatchingLambda
import app.media.roles.PageNavigationAction
import app.schedule.ui.ScheduleComposable
import app.schedule.ui.ScheduleFilterClickListener2
import moe.galraria.aluminium.dev.openUrl
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ActivityScheduleBinding
import moe.galraria.aluminium.dev.colorStateList
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.features.home.HasEmptyStateAdapter
import moe.galraria.aluminium.features.home.createEmptyStateItem
import moe.galraria.aluminium.features.schedule.adapter.DaySectionItem
import moe.galraria.aluminium.features.schedule.adapter.EpisodeItem
import moe.galraria.aluminium.features.schedule.adapter.NeedleItem
import moe.galraria.aluminium.features.schedule.adapter.ScheduleItem
import moe.galraria.aluminium.features.schedule.data.ScheduleFilter
import moe.galraria.aluminium.featuresexp.userlist.paging.onBottomReachedListener
import moe.galraria.aluminium.ui.common.recycler.SpaceBetween
import moe.galraria.aluminium.ui.common.recycler.smoothSnapToPosition
import moe.galraria.aluminium.ui.common.showError
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor

@AndroidEntryPoint
class ScheduleActivity : Hilt_ScheduleActivity(), HasEmptyStateAdapter {
    /**
     * Both are assigned in onCreate; reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityScheduleBinding
    override lateinit var adapter: GroupieAdapter

    val viewModel: ScheduleViewModel by viewModels()

    /**
     * Holds every schedule row; the parsedScheduleFlow collector replaces its contents on each
     * emission.
     */
    private val section = Section()

    override val emptyStateItem = createEmptyStateItem()

    /**
     * Runs on every scroll, so the title follows whichever row is first fully visible.
     */
    private val listenerSection = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrollToCurrentItem()
        }
    }
    /**
     * Item count, loading flag and loadNext are passed as lambdas, so the lateinit adapter is read
     * only when a scroll event fires, not when the field is built.
     */
    private val bottomReachedListener = onBottomReachedListener(
        2,
        { adapter.itemCount },
        { viewModel.pager.isLoading },
        { viewModel.pager.loadNext() }
    )

    /**
     * onChanged refreshes the title, while inserts trigger a one-time auto-scroll to the current
     * airing position.
     */
    private val listenerOnLoad = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            scrollToCurrentItem()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // hasLoaded is set only once a non-empty list is seen, so an insert that arrives while
            // the list is still empty leaves it false and a later insert retries.
            if (viewModel.hasLoaded) {
                return
            }
            val root = binding.root
            // The check runs 500 ms after the insert and reads the flow's value at that moment,
            // not the value at insert time.
            root.postDelayed({
                if (!viewModel.parsedScheduleFlow.value.isEmpty()) {
                    viewModel.hasLoaded = true
                } else {
                    return@postDelayed
                }
                // scroll to the first "airing now" / "airing next" marker
                var index = viewModel.parsedScheduleFlow.value.indexOfFirst {
                    it is ScheduleItem.AiringNow || it is ScheduleItem.AiringNext
                }
                // include the date header right above it
                val nearby = viewModel.parsedScheduleFlow.value.getOrNull(index - 1)
                // Example: for [Date, Episode, Date, AiringNow] the marker is at 3 and item 2 is a
                // Date, so the snap goes to 2. With no marker, index stays -1, getOrNull(-2) is
                // null, and nothing scrolls.
                if (nearby is ScheduleItem.Date) index--
                if (index != -1) {
                    binding.recyclerView.smoothSnapToPosition(index)
                }
            }, 500)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // This is called before super.onCreate so the window draws edge to edge. The insetter
        // below then pads the list away from the navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(bundle)
        binding = ActivityScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.recyclerView.applyInsetter {
            type(navigationBars = true) {
                padding(left = true, right = true, bottom = true)
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.composeTitle.setContent(ScheduleComposable(this, 1) as @Composable () -> Unit)

        binding.toolbar.menu.apply {
            addMenuItem("Filters", R.id.filter) {
                DispatchingLambda(4, this@ScheduleActivity)(it)
            }.apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                // Tints the icon with the theme's onSurface tonal colour.
                iconTintList = colorStateList(resolveColor(TonalColor.onSurface))
            }
            // The streaming links menu opens anchored to its own item.
            addMenuItem("Streaming links", R.id.streaming) {
                // A NEVER item sits in the overflow, so its view may not be in the toolbar.
                // findViewById then returns null and the toolbar itself becomes the anchor.
                ScheduleFilterClickListener2(this@ScheduleActivity, 1)
                    .onClick(binding.toolbar.findViewById<View>(R.id.streaming) ?: binding.toolbar)
            }.apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            }
        }

        adapter = GroupieAdapter()
        adapter.add(section)
        adapter.registerAdapterDataObserver(listenerOnLoad)
        binding.recyclerView.adapter = adapter

        binding.recyclerView.apply {
            // called when bottom is reached
            addOnScrollListener(bottomReachedListener)
            // try and update the title based on visible pos
            addOnScrollListener(listenerSection)
            recycledViewPool.clear()
            addItemDecoration(SpaceBetween(
                { (8 * Resources.getSystem().displayMetrics.density).toInt() },
                true
            ))
        }
        // The view model outlives configuration changes, so this guard stops a rotation from
        // restarting paging.
        if (!viewModel.pager.isStarted()) {
            // initial load
            viewModel.pager.start()
        }

        viewModel.parsedScheduleFlow.collectOnWith(this) { items ->
            val groups = items.mapTo(mutableListOf()) { item ->
                when (item) {
                    // Both markers become divider rows labelled with their text.
                    ScheduleItem.AiringNow -> NeedleItem("Airing now")
                    ScheduleItem.AiringNext -> NeedleItem("Airing next")
                    is ScheduleItem.Date -> {
                        DaySectionItem(
                            item.localDate,
                            item.imageUrl,
                            item.colors
                        )
                    }
                    is ScheduleItem.Episode -> {
                        val fragment = item.fragment
                        // Missing media gives an unblurred cover and an empty title. Only isAdult
                        // == true blurs.
                        // A click opens the media page; a chip opens its streaming link.
                        EpisodeItem(
                            fragment.id,
                            fragment.media?.mediaView?.coverImage?.large,
                            coverBlurred = fragment.media?.mediaView?.isAdult == true,
                            title = fragment.media?.mediaView?.title?.userPreferred ?: "",
                            episodeNumber = fragment.episode,
                            airTime = item.localTime,
                            streamingOn = item.streamingOn,
                            sameTime = item.selected,
                            forceMinutes = item.expanded,
                            status = PageNavigationAction(item, 10, this),
                            externalLinks = { link -> link.url?.let { openUrl(it) } },
                            onClick = { it.invoke() }
                        )
                    }
                }
            }
            // Groupie diffs the new list against the old one with move detection on, so unchanged
            // rows keep their views.
            section.update(groups, true)
        }

        // filterNotNull drops the initial null state. combine emits again whenever either the
        // state or the list changes, so every emission pairs the latest of both.
        viewModel.uiState
            .filterNotNull()
            .combine(viewModel.parsedScheduleFlow) { state, list ->
                Pair(state, list)
            }
            .collectOnWith(this) { (state, items) ->
                binding.progressLinear.apply {
                    // network or list is loading
                    if (state.isNetworkLoading || state.isListLoading) show()
                    else hide()
                }
                // cases to ignore
                if (state.isNetworkLoading || state.isListLoading) return@collectOnWith
                // The error takes priority over the empty state. Retry restarts the pager only
                // when no items are shown, so a failure while rows are on screen keeps them.
                state.error?.apply {
                    showError(this@ScheduleActivity, this) {
                        showErrorWithRetry(it) { if (items.isEmpty()) viewModel.pager.start() }
                    }
                    return@collectOnWith
                }

                if (items.isEmpty()) {
                    // The empty message depends on the active filter. The two list-based filters
                    // offer a button that switches back to All.
                    when (viewModel.filterFlow.value) {
                        ScheduleFilter.All -> {
                            // Passing an empty button label and a null action means no button
                            // action.
                            showEmptyState(
                                R.drawable.ic_calendar_today_24,
                                "Nothing to show",
                                "Nothing is airing at the moment",
                                "",
                                null
                            )
                        }
                        ScheduleFilter.OnMyList -> {
                            showEmptyState(
                                R.drawable.ic_calendar_today_24,
                                "Nothing to show",
                                "Nothing on your list is airing or upcoming",
                                "See all airing"
                            ) {
                                viewModel.setFilter(ScheduleFilter.All)
                            }
                        }
                        ScheduleFilter.NotOnMyList -> {
                            showEmptyState(
                                R.drawable.ic_calendar_today_24,
                                "Nothing to show",
                                "Everything that's airing is already on your list!",
                                "See all airing"
                            ) {
                                viewModel.setFilter(ScheduleFilter.All)
                            }
                        }
                    }
                } else {
                    // Runs on every non-empty emission, even when no empty state was showing.
                    hideEmptyState()
                }
            }
    }

    fun scrollToCurrentItem() {
        // Without a LinearLayoutManager the title is left unchanged.
        val layout = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return

        // This is RecyclerView.NO_POSITION (-1) when no row is fully visible, and that value is
        // still passed on.
        val first = layout.findFirstCompletelyVisibleItemPosition()
        viewModel.tryUpdateTitle(first)
    }
}
