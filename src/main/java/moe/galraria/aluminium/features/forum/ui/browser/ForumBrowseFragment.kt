/*
 * Runs the forum tab's screen. It inflates FragmentForumBinding, wires up the toolbar, feed panel,
 * swipe refresh and floating button, and observes three LiveData of ForumBrowseViewModel. The
 * overview's three sections and the feed's results section all sit in one Groupie adapter;
 * onModeChanged empties whichever mode is not shown, and hide-when-empty makes those headers
 * vanish. handleFeedResponse and handleListResponse turn responses into items, spinners, empty
 * states and errors, and each ignores responses meant for the other mode. navigationOpen decides
 * whether the panel or the list is visible and whether back is intercepted.
 */
package moe.galraria.aluminium.features.forum.ui.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.compose.runtime.Composable
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.callbacks.DispatchCallback
import app.dispatch.ActionRunner
import app.forum.browser.ForumBrowseCallback
import app.forum.browser.ForumBrowseComposable
import app.forum.browser.ForumFeedAction
import app.forum.browser.ForumFilterClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.transition.MaterialFadeThrough
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.api.forum.ForumOverview
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.core.presentation.adapter.SectionItem
import moe.galraria.aluminium.databinding.FragmentForumBinding
import moe.galraria.aluminium.dev.convenience.HasSnackbarAnchor
import moe.galraria.aluminium.dev.convenience.showAnchoredSnackbar
import moe.galraria.aluminium.features.forum.ui.browser.enums.Feed
import moe.galraria.aluminium.features.home.HasEmptyStateAdapter
import moe.galraria.aluminium.features.home.createEmptyStateItem
import moe.galraria.aluminium.ui.common.Reselectable
import moe.galraria.aluminium.ui.common.showApiError

/**
 * The forum tab. It shows the overview (recently active, new and release threads) or one feed of
 * threads, picked in the feed panel under the toolbar, with the category chips above the list.
 */
@AndroidEntryPoint
class ForumBrowseFragment : Hilt_ForumBrowseFragment(), Reselectable, HasSnackbarAnchor, HasEmptyStateAdapter {
    /**
     * Set in onCreateView; onReselected checks isInitialized because a reselect can arrive before
     * the view exists.
     */
    lateinit var binding: FragmentForumBinding
    val viewModel: ForumBrowseViewModel by viewModels()

    /**
     * The adapter and the sections are fragment fields, so they outlive a destroyed view and keep
     * their items for the next one.
     */
    override val adapter = GroupieAdapter()
    override val emptyStateItem = createEmptyStateItem()

    private val recentlyActive = Section()
    private val newThreads = Section()
    private val releaseDiscussion = Section()
    /**
     * Holds the pages of the current feed; it is empty while the overview is shown.
     */
    val browseResultsSection = Section()

    /**
     * Whether the feed panel is open. The back button closes it first.
     */
    var navigationOpen = false

    /**
     * Starts disabled. updateNavigation and onHiddenChanged enable it only while the panel is open
     * and the fragment is visible; at all other times, back goes to the next callback.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            ForumBrowseCallback(this@ForumBrowseFragment, 5).invoke(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both directions use a fade-through, set before the fragment's first transition runs.
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentForumBinding.inflate(inflater, container, false)
        // The chip row is Compose content inside the view layout, and it is set again for each
        // created view.
        @Suppress("UNCHECKED_CAST")
        binding.composeChips.setContent(ForumBrowseComposable(this, 0) as @Composable () -> Unit)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered with viewLifecycleOwner, so it is removed when the view is destroyed and a
        // recreated view does not add a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        // The search screen reports its closing, which animates the search icon back.
        parentFragmentManager.setFragmentResultListener(SEARCH_CLOSED, viewLifecycleOwner) { key, bundle ->
            ForumBrowseComposable(this, 2).invoke(key, bundle)
        }

        // Returns false, leaving the click unhandled, when the search item has no view in the
        // toolbar.
        binding.toolbar.setOnMenuItemClickListener { item ->
            // The search item's view is the shared element of the transition to the search screen.
            val searchView = binding.toolbar.findViewById<ActionMenuItemView>(R.id.search)
                ?: return@setOnMenuItemClickListener false
            // The name is set right before the click is dispatched, so the view already carries it
            // when the transition starts.
            searchView.transitionName = "search"
            DispatchCallback(this, 5, searchView).onMenuItemClick(item)
        }
        binding.toolbar.setOnClickListener(ForumFilterClickListener(this, 5))
        // Pull-to-refresh is enabled only at offset 0, with the app bar fully expanded; at any
        // other offset the swipe layout is disabled.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.swipeRefresh.isEnabled = verticalOffset == 0
        })
        binding.swipeRefresh.setOnRefreshListener(ForumBrowseRefreshListener(this))
        binding.fab.setOnClickListener(ForumFilterClickListener(this, 6))

        binding.rowOverview.setOnClickListener(OverviewModeClickListener(this))
        binding.feedRecent.setOnClickListener(ForumFilterClickListener(this, 0))
        binding.feedNew.setOnClickListener(ForumFilterClickListener(this, 1))
        binding.feedSubscribed.setOnClickListener(ForumFilterClickListener(this, 2))
        binding.feedSaved.setOnClickListener(ForumFilterClickListener(this, 3))
        binding.feedMyThreads.setOnClickListener(ForumFilterClickListener(this, 4))

        // Each header holds its title and a click action. An empty section hides, header included,
        // so only sections that have threads show.
        recentlyActive.setHideWhenEmpty(true)
        recentlyActive.setHeader(SectionItem(getString(R.string.Forum_FeedRecent), { ForumFeedAction(this, 0).invoke() }))
        newThreads.setHideWhenEmpty(true)
        newThreads.setHeader(SectionItem(getString(R.string.Forum_OverviewSection_New), { ForumFeedAction(this, 1).invoke() }))
        releaseDiscussion.setHideWhenEmpty(true)
        releaseDiscussion.setHeader(SectionItem(getString(R.string.Forum_OverviewSection_Release), { ForumFeedAction(this, 2).invoke() }))
        browseResultsSection.setHideWhenEmpty(true)
        // The sections survive view recreation along with the adapter, so they are added only for
        // the first view; adding them again would show every list twice.
        if (adapter.itemCount == 0) {
            adapter.add(recentlyActive)
            adapter.add(newThreads)
            adapter.add(releaseDiscussion)
            adapter.add(browseResultsSection)
        }
        binding.recyclerView.adapter = adapter

        // Observers are tied to the view. When a new view observes, LiveData delivers the last
        // value again and refills the sections.
        viewModel.overviewLiveData.observe(viewLifecycleOwner) { ForumBrowseCallback(this, 1).invoke(it) }
        viewModel.threadsLiveData.observe(viewLifecycleOwner) { ForumBrowseCallback(this, 2).invoke(it) }
        viewModel.moreThreadsLiveData.observe(viewLifecycleOwner) { ForumBrowseCallback(this, 3).invoke(it) }

        // Clears the sections of the hidden mode, sets the title and the chip row, then sets the
        // panel state, all from the saved selection.
        onModeChanged()
        onFeedChanged()
        updateNavigation()
        // A fragment created hidden loads when it is first shown.
        if (!isHidden) viewModel.refresh(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // When shown, the current mode reloads, reusing loaded data since force is false; while
        // hidden, back is never intercepted.
        if (!hidden) viewModel.refresh(false)
        backPressedCallback.isEnabled = !hidden && navigationOpen
    }

    /**
     * Opens one feed in a category, leaving the overview.
     */
    fun showFeed(feed: Feed, category: Category) {
        // The view model switches mode first, so onModeChanged already sees Feed and clears the
        // overview sections.
        viewModel.showFeed(feed, category)
        onModeChanged()
        onFeedChanged()
        binding.recyclerView.scrollToPosition(0)
        closeNavigation()
    }

    /**
     * Switches the feed and keeps the selected category.
     */
    fun selectFeed(feed: Feed) {
        // If no category has been chosen yet, All is used.
        showFeed(feed, viewModel.categoryState.value ?: Category.All)
    }

    fun openFilters() {
        // Toggles, so the same control both opens and closes the panel.
        navigationOpen = !navigationOpen
        updateNavigation()
    }

    fun closeNavigation() {
        navigationOpen = false
        updateNavigation()
    }

    /**
     * Shows the feed panel or the list, and lets the back button close an open panel.
     */
    fun updateNavigation() {
        // The panel and the list never show at once; the chips appear only in a feed, with the
        // panel closed.
        binding.feedPicker.shouldBeClickable = navigationOpen
        binding.feedPicker.isVisible = navigationOpen
        binding.recyclerView.isVisible = !navigationOpen
        binding.composeChips.isVisible = !navigationOpen && viewModel.mode == ForumBrowseViewModel.Mode.Feed
        backPressedCallback.isEnabled = navigationOpen && !isHidden
    }

    /**
     * Empties the sections of the mode that is not shown.
     */
    fun onModeChanged() {
        // Any empty state left from the previous mode is hidden first.
        hideEmptyState()
        if (viewModel.mode == ForumBrowseViewModel.Mode.Overview) {
            // In the overview the feed's footer is removed too, so nothing of the feed stays on
            // screen.
            browseResultsSection.removeFooter()
            browseResultsSection.update(emptyList())
        } else {
            recentlyActive.update(emptyList())
            newThreads.update(emptyList())
            releaseDiscussion.update(emptyList())
        }
    }

    fun onFeedChanged() {
        binding.toolbar.title = when (viewModel.mode) {
            ForumBrowseViewModel.Mode.Overview -> getString(R.string.Forum_FeedOverview)
            ForumBrowseViewModel.Mode.Feed -> getString(viewModel.feed.titleRes)
        }
        // Repeats the chip rule from updateNavigation, so a mode change updates the chips without
        // touching the panel.
        binding.composeChips.isVisible = !navigationOpen && viewModel.mode == ForumBrowseViewModel.Mode.Feed
    }

    override fun onReselected() {
        if (::binding.isInitialized) {
            // Scrolls to the top and expands the app bar, which also brings the offset back to 0
            // and so re-enables pull-to-refresh.
            binding.recyclerView.smoothScrollToPosition(0)
            binding.appBarLayout.setExpanded(true, true)
        }
    }

    /**
     * Snackbars are anchored to the floating button.
     */
    override fun getAnchorView(): View = binding.fab

    private fun showLoading(loading: Boolean) {
        if (loading) {
            // While the pull-to-refresh spinner runs, the centre progress stays hidden, so only
            // one spinner shows.
            if (!binding.swipeRefresh.isRefreshing) binding.progressCircular.show()
        } else {
            // Stopping clears both, whichever of them was showing.
            binding.swipeRefresh.isRefreshing = false
            binding.progressCircular.hide()
        }
    }

    companion object {
        const val INIT_MARKER = 0

        /**
         * Key of the fragment result the search screen sets when it closes.
         */
        const val SEARCH_CLOSED = "ForumSearchClosed"

        /**
         * Fills the overview sections, or shows why they could not load.
         */
        @JvmStatic
        fun handleFeedResponse(fragment: ForumBrowseFragment, response: Response<*>) {
            // Both LiveData keep their last value and deliver it again, so a response for the mode
            // not on screen is dropped here instead of filling hidden sections.
            if (fragment.viewModel.mode != ForumBrowseViewModel.Mode.Overview) return
            when (response) {
                Response.Loading -> fragment.showLoading(true)
                is Response.Success<*> -> {
                    fragment.showLoading(false)
                    fragment.hideEmptyState()
                    val overview = response.data as ForumOverview
                    val toItem = ForumBrowseCallback(fragment, 6)
                    // Each list is mapped through the same item factory; the true flag lets
                    // Groupie's diff detect moved items.
                    fragment.recentlyActive.update(overview.recentlyActive.map { toItem(it) as ForumThreadCardItem }, true)
                    fragment.newThreads.update(overview.newThreads.map { toItem(it) as ForumThreadCardItem }, true)
                    fragment.releaseDiscussion.update(overview.releaseDiscussion.map { toItem(it) as ForumThreadCardItem }, true)
                }
                is Response.Failure -> {
                    fragment.showLoading(false)
                    showApiError(fragment.requireContext(), response.error) { error ->
                        if (fragment.recentlyActive.itemCount == 0) {
                            fragment.run { showFragmentError(error) { ForumBrowseTask(fragment, 0).invoke() } }
                        } else {
                            fragment.showAnchoredSnackbar(fragment.binding.root, error.shortMessage)
                        }
                    }
                }
            }
        }

        /**
         * Fills the feed's thread list, with a load-more footer while further pages exist.
         */
        @JvmStatic
        fun handleListResponse(fragment: ForumBrowseFragment, response: Response<*>) {
            if (fragment.viewModel.mode != ForumBrowseViewModel.Mode.Feed) return
            when (response) {
                Response.Loading -> {
                    fragment.showLoading(true)
                    // Clears an earlier empty state while the next response loads.
                    fragment.hideEmptyState()
                }
                is Response.Success<*> -> {
                    fragment.showLoading(false)
                    @Suppress("UNCHECKED_CAST")
                    val page = response.data as Page<Thread>
                    val toItem = ForumBrowseCallback(fragment, 6)
                    fragment.browseResultsSection.update(page.map { toItem(it) as ForumThreadCardItem }, true)
                    ActionRunner(fragment, 15, page).invoke()
                    // For example, an empty Saved feed shows the bookmark icon and the
                    // saved-threads message, while other feeds such as Recent get the chat bubble
                    // and the general message.
                    if (page.isEmpty()) {
                        val feed = fragment.viewModel.feed
                        val icon = if (feed == Feed.Saved) R.drawable.ic_bookmark_24 else R.drawable.ic_chat_bubble_24
                        val message = when (feed) {
                            Feed.Subscribed -> "You're not subscribed to anything in this category"
                            Feed.Saved -> "You haven't saved anything in this category"
                            Feed.MyThreads -> "You haven't created any threads in this category"
                            else -> "These are not the threads you're looking for. Try again later, move along."
                        }
                        fragment.showEmptyState(icon, "No threads", message, "", null)
                    } else {
                        fragment.hideEmptyState()
                    }
                }
                is Response.Failure -> {
                    fragment.showLoading(false)
                    // Unlike in the overview, a feed failure always replaces the list with the
                    // error and a retry, even when threads were already loaded.
                    showApiError(fragment.requireContext(), response.error) { error ->
                        fragment.run { showFragmentError(error) { ForumFeedAction(fragment, 3).invoke() } }
                    }
                }
            }
        }
    }
}
