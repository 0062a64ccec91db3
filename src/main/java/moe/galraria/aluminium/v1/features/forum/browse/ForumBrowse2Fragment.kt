/*
 * Drives a forum screen with two modes: an overview made of three thread sections whose headers
 * switch to browsing, and a browse mode that lists a single feed. A feed picker panel replaces the
 * list when opened from the toolbar. Every user action calls viewModel.update with a copied state.
 * A single collector renders each state together with the previous one, setting the title, the
 * loading indicators, the section contents, the empty and error states, and the panel transitions.
 * The adapter and all four sections must exist before that collector starts, because every
 * emission writes into them.
 */
package moe.galraria.aluminium.v1.features.forum.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.compose.runtime.Composable
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.transition.MaterialFadeThrough
import com.google.android.material.transition.MaterialSharedAxis
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import moe.galraria.aluminium.core.presentation.adapter.SectionItem
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.databinding.FragmentForumBinding
import moe.galraria.aluminium.dev.convenience.HasSnackbarAnchor
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.dev.convenience.pairWithPrevious
import moe.galraria.aluminium.dev.convenience.snackbar
import moe.galraria.aluminium.dev.onBackPressedCallback
import moe.galraria.aluminium.dev.setAnimatedVectorDrawable
import moe.galraria.aluminium.extensions.dp
import forum.browse.actions.ForumBrowseComposable
import forum.browse.actions.ForumBrowseLambda
import forum.browse.actions.ForumBrowseStateFunction
import moe.galraria.aluminium.core.presentation.interaction.ThreadInteractions
import moe.galraria.aluminium.features.forum.ui.browser.ForumThreadCardItem
import moe.galraria.aluminium.features.forum.ui.browser.enums.Feed
import moe.galraria.aluminium.features.home.HasEmptyStateAdapter
import moe.galraria.aluminium.features.home.createEmptyStateItem
import moe.galraria.aluminium.featuresexp.browse.media.ui.animation.SmoothItemAnimator
import moe.galraria.aluminium.featuresexp.userlist.paging.onBottomReachedListener
import moe.galraria.aluminium.ui.common.Reselectable
import moe.galraria.aluminium.ui.common.showApiError
import moe.galraria.aluminium.ui.common.recycler.SpaceBetween
import moe.galraria.aluminium.ui.common.recycler.smoothSnapToPosition
import moe.galraria.aluminium.v1wip.forum.browse.InvisibleItem

@AndroidEntryPoint
class ForumBrowse2Fragment : Hilt_ForumBrowse2Fragment(), Reselectable, HasSnackbarAnchor, HasEmptyStateAdapter {
    /**
     * Set in onCreateView; onReselected checks isInitialized because it can be called before any
     * view exists.
     */
    private lateinit var binding: FragmentForumBinding
    val viewModel: ForumBrowse2ViewModel by viewModels()

    /**
     * Holds, in order, an invisible placeholder at position 0, the three overview sections and
     * then the browse results.
     */
    override lateinit var adapter: GroupieAdapter
    private lateinit var recentlyActive: Section
    private lateinit var newThreads: Section
    private lateinit var releaseDiscussion: Section
    private lateinit var browseResultsSection: Section

    /**
     * Starts disabled and is kept equal to pickerOpen by the collector and by onHiddenChanged, so
     * Back is only taken over to close an open picker and otherwise goes to the next handler.
     */
    private val backPressedCallback = onBackPressedCallback(
        enabled = false
    ) {
        viewModel.update { it.copy(pickerOpen = false) }
    }
    /**
     * The three lambdas' results are cast to Int and Boolean, so a value of another type throws a
     * ClassCastException while scrolling; it is attached to the list in onViewCreated.
     */
    private val bottomReachedListener = onBottomReachedListener(5, { ForumBrowseStateFunction(this, 3).invoke() as Int }, { ForumBrowseStateFunction(this, 4).invoke() as Boolean }, { ForumBrowseStateFunction(this, 5).invoke() })

    override val emptyStateItem = createEmptyStateItem()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fade-through for normal enter and exit; returning from the back stack slides along X
        // with forward = false.
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentForumBinding.inflate(inflater, container, false)
        // The category chips; a picked category switches to browsing it.
        @Suppress("UNCHECKED_CAST")
        binding.composeChips.setContent(ForumBrowseComposable(this, 1) as @Composable () -> Unit)

        return binding.root
    }

    // Refresh when the fragment becomes visible again
    override fun onHiddenChanged(hidden: Boolean) {
        // The initial refresh happens in onViewCreated only when the fragment is not hidden, so
        // hidden fragments load the first time they are shown here.
        if (!hidden) viewModel.refresh()
        // While hidden the callback is switched off so it cannot swallow Back meant for the
        // visible fragment; on showing again it is synced back to the current pickerOpen.
        backPressedCallback.isEnabled = if (hidden) false else viewModel.state.value.pickerOpen
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Status and navigation bar insets become list padding, so the first and last items are
        // not drawn under the system bars.
        binding.recyclerView.applyInsetter {
            type(statusBars = true, navigationBars = true) {
                padding()
            }
        }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // is not registered twice on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // The lookup uses ?. because the menu item view may not be found, in which case no
        // transition name is set.
        binding.toolbar.findViewById<ActionMenuItemView>(R.id.search)?.transitionName = "search"
        // Pull-to-refresh only works while the app bar is fully expanded (offset 0), so the
        // gesture does not fight a collapsed toolbar.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.swipeRefresh.isEnabled = verticalOffset == 0
        })
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
        // Tapping the toolbar toggles the picker; the collector does the actual showing and
        // hiding.
        binding.toolbar.setOnClickListener { viewModel.update { it.copy(pickerOpen = !it.pickerOpen) } }
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                else -> false
            }
        }

        binding.fab.setOnClickListener { snackbar(binding.root, "Click") }

        adapter = GroupieAdapter()
        // Tapping a section header opens the same feed as a full browse list.
        recentlyActive = createSection(R.string.Forum_FeedRecent) { viewModel.update { it.copy(mode = Mode.Browse(Feed.Recent)) } }
        newThreads = createSection(R.string.Forum_OverviewSection_New) { viewModel.update { it.copy(mode = Mode.Browse(Feed.New)) } }
        // Release discussion has no feed of its own; it is the Recent feed narrowed to
        // Category.ReleaseDiscussion.
        releaseDiscussion = createSection(R.string.Forum_OverviewSection_Release) { viewModel.update { it.copy(mode = Mode.Browse(Feed.Recent, category = Category.ReleaseDiscussion)) } }
        // Hidden when empty, so it takes no space in overview mode, where it is cleared.
        browseResultsSection = Section().apply { setHideWhenEmpty(true) }

        // Main list setup
        binding.recyclerView.adapter = adapter
        // Every holder gets 8dp except adapter position 1, the first item after the placeholder at
        // 0, which gets none.
        binding.recyclerView.addItemDecoration(SpaceBetween({ holder -> if (holder.bindingAdapterPosition != 1) 8.dp.toInt() else 0 }))
        binding.recyclerView.itemAnimator = SmoothItemAnimator() // nicer animations for applying data to recycler view
        binding.recyclerView.addOnScrollListener(bottomReachedListener)

        // Invisible placeholder item at the top of the list
        adapter.add(InvisibleItem())

        // Async overview results
        adapter.addAll(listOf(
            recentlyActive,
            newThreads,
            releaseDiscussion,
        ).filter { adapter.getAdapterPosition(it) == RecyclerView.NO_POSITION })

        // Browse result
        if (adapter.getAdapterPosition(browseResultsSection) == RecyclerView.NO_POSITION)
            // Added after the overview sections so browse results sit below them in the same
            // adapter.
            adapter.add(browseResultsSection)

        // Layouts stay in place because isInvisible keeps the list and chips measured; only their
        // visibility changes under the backward Y shared-axis transition.
        fun showFilterPanel() {
            binding.feedPicker.shouldBeClickable = true
            binding.cuteArrow.setAnimatedVectorDrawable(R.drawable.ic_caret_up_animation, requireContext())

            val transition = MaterialSharedAxis(MaterialSharedAxis.Y, false)
            TransitionManager.beginDelayedTransition(binding.root, transition)

            binding.recyclerView.isInvisible = true
            binding.composeChips.isInvisible = true
            binding.feedPicker.isVisible = true
        }

        // Reverses showFilterPanel; the adapter is reattached here if the collector detached it
        // when a new mode was picked.
        fun showThreadList() {
            binding.feedPicker.shouldBeClickable = false
            binding.cuteArrow.setAnimatedVectorDrawable(R.drawable.ic_caret_down_animation, requireContext())

            // Shared axis in the opposite direction to a picker open animation
            TransitionManager.beginDelayedTransition(binding.root, MaterialSharedAxis(MaterialSharedAxis.Y, true).apply {
                // The recycler is animated as one block, not item by item.
                excludeChildren(binding.recyclerView, true)
            })

            binding.recyclerView.isVisible = true
            if (binding.recyclerView.adapter == null)
                binding.recyclerView.adapter = adapter
            binding.composeChips.isVisible = true
            binding.feedPicker.isVisible = false
        }

        // Wraps each thread in a card whose click goes through ForumBrowseLambda with the thread
        // id, and whose long press shows a preview on the root view.
        fun List<Thread>.toCardItems() = map { thread ->
            ForumThreadCardItem(thread = thread, onClick = { ForumBrowseLambda(this@ForumBrowse2Fragment, 1).invoke(thread.id) }, onLongClick = { ThreadInteractions.showThreadPreview(this@ForumBrowse2Fragment, it, binding.root) })
        }

        // Default feeds
        binding.rowOverview.setOnClickListener { viewModel.update { it.copy(mode = Mode.Overview) } }
        // These buttons also set pickerOpen = false in the same copy, so one emission carries both
        // the mode change and the closed picker. rowOverview above leaves the picker open.
        binding.feedRecent.setOnClickListener { viewModel.update { it.copy(mode = Mode.Browse(Feed.Recent), pickerOpen = false) } }
        binding.feedNew.setOnClickListener { viewModel.update { it.copy(mode = Mode.Browse(Feed.New), pickerOpen = false) } }
        binding.feedSubscribed.setOnClickListener { viewModel.update { it.copy(mode = Mode.Browse(Feed.Subscribed), pickerOpen = false) } }
        binding.feedSaved.setOnClickListener { viewModel.update { it.copy(mode = Mode.Browse(Feed.Saved), pickerOpen = false) } }
        binding.feedMyThreads.setOnClickListener { viewModel.update { it.copy(mode = Mode.Browse(Feed.MyThreads), pickerOpen = false) } }

        // Initial load when visible; hidden fragments load later in onHiddenChanged.
        if (!isHidden) viewModel.refresh()

        // Each emission arrives with the one before it; previous is null on the first one, which
        // the branches below rely on.
        viewModel.state.pairWithPrevious().collectOnWith(viewLifecycleOwner) { (previous, state) ->
            val mode = state.mode
            val overview = state.overview
            val threads = state.threads
            val pickerOpen = state.pickerOpen
            val isLoading = state.isLoading

            binding.toolbar.title = when (mode) {
                is Mode.Browse -> getString(mode.feed.titleRes)
                is Mode.Overview -> getString(R.string.Forum_FeedOverview)
            }

            // Picking a new mode from the open picker detaches the adapter, so the old list is not
            // animated into the new one behind the panel; e.g. Overview with picker open, then
            // feedNew tapped.
            if (previous != null && previous.pickerOpen && previous.mode != mode)
                binding.recyclerView.adapter = null

            // When loading finishes, the swipe spinner and progress stop and the empty state is
            // cleared, to be shown again below if still needed.
            if (isLoading) {
                binding.progressCircular.show()
            } else {
                binding.swipeRefresh.isRefreshing = false
                binding.progressCircular.hide()
                hideEmptyState()
            }

            // Clear the sections of the other mode while loading
            if (isLoading) {
                // Clears only the sections of the mode not being shown, so switching modes never
                // shows stale rows from the other mode.
                when (mode) {
                    is Mode.Overview -> {
                        browseResultsSection.clear()
                    }
                    is Mode.Browse -> {
                        recentlyActive.clear()
                        newThreads.clear()
                        releaseDiscussion.clear()
                    }
                }
            }

            // Display data or accurate error page, if not loading:
            if (!isLoading) {
                when (mode) {
                    is Mode.Overview -> {
                        if (overview != null) {
                            // The overview is split into its three lists in declaration order.
                            // update with true diffs against the current items and detects moves.
                            val (recentlyActiveThreads, newThreadList, releaseThreads) = overview
                            recentlyActive.update(recentlyActiveThreads.toCardItems(), true)
                            newThreads.update(newThreadList.toCardItems(), true)
                            releaseDiscussion.update(releaseThreads.toCardItems(), true)
                        }

                        if (overview != null) {
                            hideEmptyState()
                        }

                        // With no overview, the error takes the whole page; with cached data, only
                        // a snackbar appears so the existing threads stay visible.
                        state.error?.let { error ->
                            showApiError(requireContext(), error) { readableError ->
                                if (overview == null) {
                                    showFragmentError(readableError, null)
                                } else {
                                    snackbar(binding.root, readableError.shortMessage)
                                }
                            }
                        }
                    }
                    is Mode.Browse -> {
                        // Replaces the results wholesale; in browse mode the overview sections
                        // were cleared while loading.
                        browseResultsSection.update(threads.toCardItems(), true)

                        when {
                            threads.isEmpty() -> {
                                // Mode.Browse destructures into its feed and category.
                                val (feed, category) = mode
                                val icon = when (feed) {
                                    Feed.Saved -> R.drawable.ic_bookmark_24
                                    else -> R.drawable.ic_chat_bubble_24
                                }

                                // Personal feeds get their own text, which depends on whether the
                                // category is All; e.g. Saved in Category.ReleaseDiscussion reads
                                // "You haven't saved anything in this category".
                                val message = when (feed) {
                                    Feed.Subscribed -> when (category) {
                                        Category.All -> "You're not subscribed to anything"
                                        else -> "You're not subscribed to anything in this category"
                                    }
                                    Feed.Saved -> when (category) {
                                        Category.All -> "You haven't saved any threads yet. When you do, you'll find them here"
                                        else -> "You haven't saved anything in this category"
                                    }
                                    Feed.MyThreads -> when (category) {
                                        Category.All -> "You haven't created any threads yet. That floating button at the bottom looks particularly pretty right now..."
                                        else -> "You haven't created any threads in this category"
                                    }
                                    else -> "These are not the threads you're looking for. Try again later, move along."
                                }

                                showEmptyState(icon, "No threads", message, "", null)
                            }
                            else -> hideEmptyState()
                        }
                    }
                }
            }

            // Back closes the picker only while it is open.
            backPressedCallback.isEnabled = pickerOpen

            // There is no earlier state to compare against, so the matching panel is shown with
            // its transition straight away.
            if (previous == null) {
                // First emission: show the current panel directly
                (if (pickerOpen) ::showFilterPanel else ::showThreadList)()
            } else if (pickerOpen) {
                // showFilterPanel runs again on every emission while the picker stays open.
                showFilterPanel()
            } else {
                // Check if we should fade in the recycler view and launch animated transition
                val mayShowRecycler = !isLoading &&
                        (mode is Mode.Overview && overview != null || mode is Mode.Browse)

                // Scroll back to the top when the mode has changed
                if (previous.mode is Mode.Overview != mode is Mode.Overview || previous.mode != mode) {
                    // Runs on any mode change, e.g. Overview to Browse(Feed.New): it jumps to the
                    // top, stops any fling and expands the app bar.
                    binding.recyclerView.scrollToPosition(0)
                    binding.recyclerView.stopScroll()

                    binding.appBarLayout.setExpanded(true, true)
                }

                when {
                    // Data is ready and the picker just closed, so the full reverse transition
                    // back to the list runs.
                    mayShowRecycler && previous.pickerOpen -> {
                        showThreadList()
                    }
                    // Data is ready but the list is hidden, e.g. the overview had no data earlier,
                    // so only the list and chips fade in.
                    mayShowRecycler -> { // show list
                        if (!binding.recyclerView.isVisible) {
                            val transition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
                            transition.addTarget(binding.recyclerView)
                            transition.excludeChildren(binding.recyclerView, true)
                            transition.addTarget(binding.composeChips)
                            TransitionManager.beginDelayedTransition(binding.root, transition)
                            binding.recyclerView.isVisible = true
                            if (binding.recyclerView.adapter == null)
                                binding.recyclerView.adapter = adapter
                            binding.composeChips.isVisible = true
                        }
                    }
                    // The picker closed while nothing can be shown yet, e.g. Overview picked while
                    // still loading. The picker hides and the list waits for data.
                    previous.pickerOpen -> { // hide picker only
                        binding.feedPicker.shouldBeClickable = false
                        binding.cuteArrow.setAnimatedVectorDrawable(R.drawable.ic_caret_down_animation, requireContext())

                        val transition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
                        transition.addTarget(binding.feedPicker)
                        TransitionManager.beginDelayedTransition(binding.feedPickerContainer, transition)
                        binding.feedPicker.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * Scrolls back to the top and expands the app bar when the tab is selected again, if the view
     * exists.
     */
    override fun onReselected() {
        if (::binding.isInitialized) {
            binding.recyclerView.smoothSnapToPosition(0)
            binding.appBarLayout.setExpanded(true, true)
        }
    }

    /**
     * Snackbars are anchored to the fab so they appear above it.
     */
    override fun getAnchorView() = binding.fab
}


/**
 * The SectionItem header carries the title and click. The section hides when empty, so the header
 * stays hidden until the section has threads.
 */
internal fun ForumBrowse2Fragment.createSection(titleRes: Int, onClick: () -> Unit) =
    Section().apply {
        setHideWhenEmpty(true)
        setHeader(
            SectionItem(
                title = getString(titleRes),
                onClick = onClick,
            )
        )
    }
