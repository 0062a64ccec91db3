/*
 * Shows a paged feed of posts in a RecyclerView and keeps it in step with FeedViewModel.
 * onCreateView inflates the binding, then onViewCreated builds one Section inside a
 * GroupieAdapter, adds the scroll listener and decorations, and collects view-model flows bound to
 * the view lifecycle. The posts flow combined with replyButtonFirst re-renders the section, while
 * uiStateFlow combined with posts drives the progress indicator, swipe-refresh state, empty state
 * and errors. The first page is requested when the fragment is created visible or shown again, and
 * reloaded on resume after five minutes. binding and sectionPosts are lateinit, so code reading
 * them must run after onCreateView and onViewCreated.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.compose.runtime.currentComposer
import androidx.recyclerview.widget.RecyclerView
import app.listeners2.FeedFilterComposable
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.transition.MaterialFadeThrough
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import convenience.resources.resolveColor
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import io.noties.markwon.Markwon
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.onEach
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.text.markwon.buildMarkwon
import moe.galraria.aluminium.databinding.FragmentPostsBinding
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity
import moe.galraria.aluminium.features.texteditor.WriteStatus
import moe.galraria.aluminium.dev.convenience.HasSnackbarAnchor
import moe.galraria.aluminium.dev.convenience.collectOn
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.home.EmptyStateAdapterItem
import moe.galraria.aluminium.features.home.HasEmptyStateAdapter
import moe.galraria.aluminium.features.home.createEmptyStateItem
import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.GapDecoration
import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.addDividerDecoration
import moe.galraria.aluminium.featuresexp.userlist.paging.onBottomReachedListener
import moe.galraria.aluminium.ui.common.Reselectable
import moe.galraria.aluminium.ui.common.showError
import moe.galraria.aluminium.ui.common.showTryAgainSnackbar
import moe.galraria.aluminium.ui.common.recycler.smoothSnapToPosition
import moe.galraria.aluminium.v1.util.currentTimeSeconds

@AndroidEntryPoint
class FeedFragment : Hilt_FeedFragment(), Reselectable, HasSnackbarAnchor, HasEmptyStateAdapter {

	lateinit var sectionPosts: Section
	private lateinit var binding: FragmentPostsBinding
	override lateinit var adapter: GroupieAdapter
	val viewModel: FeedViewModel by viewModels()

	/**
	 * The lambdas read sectionPosts and the pager only when scrolling fires them, which happens
	 * after onViewCreated has assigned sectionPosts and attached this listener.
	 */
	private val onBottomReachedListener = onBottomReachedListener(
			5,
			{ sectionPosts.itemCount },
			{ viewModel.pager.isLoading() },
			{ viewModel.pager.loadNext() }
	)

	/**
	 * Lazy because requireContext() only works once the fragment is attached.
	 */
	private val markwon: Markwon by lazy { buildMarkwon(requireContext(), true) }

	private val postActionListener: PostActionListener by lazy {
		// Resolves an id against the current posts list; it yields null when no loaded post has
		// that id.
		PostActionListener(requireContext(), viewModel) { id -> viewModel.posts.value.find { it.id == id } }
	}

	override val emptyStateItem: EmptyStateAdapterItem = createEmptyStateItem()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		enterTransition = MaterialFadeThrough()
		exitTransition = MaterialFadeThrough()
	}


	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		binding = FragmentPostsBinding.inflate(inflater, container, false)
		binding.composeChips.setContent {
			FeedFilterComposable(this, 0).invoke(currentComposer, 0)
		}
		return binding.root
	}

	/**
	 * Skipping the request while a load is running keeps a second first-page load from starting on
	 * top of it.
	 */
	override fun onHiddenChanged(hidden: Boolean) {
		if (!hidden) {
			if (!viewModel.pager.isLoading()) {
				viewModel.pager.loadInitialPage()
			}
		}
	}

	override fun onResume() {
		super.onResume()

		// Reload the first page if it was last refreshed more than five minutes ago
		if (currentTimeSeconds() - viewModel.startTime > 5.minutes.toLong(DurationUnit.SECONDS)) {
			// A feed that has already loaded later pages is left alone. startTime is reset first,
			// so with startTime 1000 and now 1301 (301 > 300) it reloads and the next resume waits
			// until after 1600.
			if (viewModel.pager.pagingState.currentPage == 1) {
				viewModel.startTime = currentTimeSeconds()
				viewModel.pager.onAppResume()
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		// Insets
		binding.recyclerViewPosts.applyInsetter {
			type(navigationBars = true) { padding(bottom = true) }
		}

		// Pull-to-refresh only while the app bar is fully expanded
		binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
			binding.root.isEnabled = verticalOffset == 0
		})

		// SwipeRefresh
		binding.root.setOnRefreshListener { fullReload() }

		// The checked state is set before the listener is attached, so restoring it does not fire
		// FeedOptionsListener.
		binding.switchGlobal.isChecked = !viewModel.feedOptions.isGlobal
		binding.switchGlobal.setOnCheckedChangeListener(FeedOptionsListener(this))

		// Built fresh on each view creation because the previous view's recycler and adapter are
		// gone.
		sectionPosts = Section()

		adapter = GroupieAdapter()
		adapter.add(sectionPosts)

		// Recycler
		val recycler = binding.recyclerViewPosts

		// Infinite scroll listener
		recycler.addOnScrollListener(onBottomReachedListener)

		// Set adapter
		recycler.setAdapter(adapter)

		// Divider between items
		recycler.addDividerDecoration(requireContext())

		// Gap between posts
		recycler.addItemDecoration(
				GapDecoration(
						requireContext().resolveColor(android.R.attr.colorBackground),
						with(Helper) { 4.dpToPx }.toInt(),
						{ recycler.isPost(it) }
				)
		)

		// The button writes a new status.
		binding.fab.setOnClickListener {
			// Opens the editor with the extra "Reason" set to WriteStatus.
			IntentBlueprint<ReplyEditorActivity>(ReplyEditorActivity::class.java, "Reason" to WriteStatus).start(requireContext())
		}

		// Same guarded first-page load as in onHiddenChanged, covering a fragment that is created
		// already visible.
		if (!isHidden) {
			if (!viewModel.pager.isLoading()) {
				viewModel.pager.loadInitialPage()
			}
		}

		// Refresh listener
		viewModel.refreshChannel
				.receiveAsFlow()
				.onEach {
					// Each refresh event is received once; it scrolls to the top only while the
					// feed is still on page 1.
					if (viewModel.pager.pagingState.currentPage == 1) {
						binding.recyclerViewPosts.smoothSnapToPosition(0)
					}
				}
				.collectOn(viewLifecycleOwner)

		viewModel
				.posts
				.combine(viewModel.replyButtonFirst) { posts, replyButtonFirst ->
					val parsedPosts = parseItems(requireContext(), posts, false, replyButtonFirst, markwon, postActionListener)
					// Every emission of either flow rebuilds all items, and Section.update diffs
					// them against the current ones, with move detection on.
					sectionPosts.update(parsedPosts, true)
				}
				.collectOn(viewLifecycleOwner)

		viewModel
				.uiStateFlow
				.combine(viewModel.posts) { uiState, posts ->

					val isLoading = uiState.isLoading
					val error = uiState.error

					if (isLoading) {
						binding.progressIndicator.show()
					}
					else {
						binding.progressIndicator.hide()
						// A finished swipe refresh stops the spinner and returns the list to the
						// top; a load not started by swiping leaves the scroll position as it is.
						if (binding.root.isRefreshing) {
							binding.root.setRefreshing(false)
							binding.recyclerViewPosts.smoothSnapToPosition(0)
						}
					}

					// The empty state appears only once loading has finished with no posts, and
					// its text depends on whether the feed is global.
					if (posts.isEmpty() && !isLoading) {
						if (viewModel.feedOptions.isGlobal) {
							showEmptyState(R.drawable.ic_posts_alt_24, "The global feed is empty", "We're not sure how either", "", null)
						} else {
							showEmptyState(R.drawable.ic_posts_alt_24, "Your following feed is empty", "Follow some people, or make a new post yourself. When you do, it will appear here.", "", null)
						}
					}
					else {
						hideEmptyState()
					}

					error?.let {
						// With no posts the error fills the fragment with a retry action;
						// otherwise a snackbar keeps the loaded posts visible. Both retries call
						// fullReload.
						showError(requireContext(), it) { readableError ->
							if (posts.isEmpty()) {
								showFragmentError(readableError) { fullReload() }
							} else {
								showTryAgainSnackbar(this, binding.coordinatorLayout, readableError) { fullReload() }
							}
						}
					}
				}
				.collectOn(viewLifecycleOwner)

	}

	override fun onReselected() {
		// The fragment can be reselected before its view exists, so the scroll and expand run only
		// once binding is set.
		if (::binding.isInitialized) {
			binding.recyclerViewPosts.smoothSnapToPosition(0)
			binding.appBarLayout.setExpanded(true, true)
		}
	}

	/**
	 * Snackbars anchor to the floating button; this reads binding, so it must not be called before
	 * onCreateView.
	 */
	override fun getAnchorView(): View = binding.fab

	/**
	 * Starts the feed over from page one with a new start time.
	 */
	private fun fullReload() = viewModel.feedOptions.onReset()

	/**
	 * Whether the attached child at [index] shows a post (text or list item view type), so the
	 * empty state gets no gap.
	 */
	private fun RecyclerView.isPost(index: Int): Boolean =
		getChildAt(index)?.let { getChildViewHolder(it).itemViewType } in listOf(80, 160)

	// The feed's empty state never shows a button
	override fun showEmptyState(icon: Int, title: String, subtitle: String, buttonText: String, buttonAction: (() -> Unit)?) {
		// Icon, title and subtitle pass through unchanged; whatever button text and action callers
		// pass are dropped here.
		super.showEmptyState(icon, title, subtitle, "", null)
	}

	companion object

}
