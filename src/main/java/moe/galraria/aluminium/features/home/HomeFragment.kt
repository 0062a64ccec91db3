/*
 * Builds the home list from a shortcuts section and a current section that holds the anime and
 * manga sections, each with a lazily built header. The view model supplies the data. Its home
 * data, volume preference and two collapse flows are combined, emitting once each has a value and
 * again on any change, and every emission redraws both sections through applyHomeData. Other flows
 * and LiveData drive the section order, the unread badge, snackbars and account state. The adapter
 * and sections are fragment fields that outlive the view, and the list is queried only when the
 * view model holds no data yet.
 */
package moe.galraria.aluminium.features.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.GridLayoutManager
import app.callbacks.ListenerDispatcher
import app.forum.thread.MiscUiLambda
import app.home.lambdas.HomeFragmentCallback
import app.home.lambdas.HomeResultListener
import app.home.lambdas.HomeSectionFactory
import com.google.android.material.badge.BadgeDrawable
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.api.medialist.GetHomeData
import moe.galraria.aluminium.databinding.FragmentHomeBinding
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.featuresexp.page_person.fragment.SimpleUiState
import moe.galraria.aluminium.features.home.adapter.CurrentSectionItem
import moe.galraria.aluminium.features.home.adapter.ShortcutItemDecoration
import moe.galraria.aluminium.ui.common.ReadableError
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView

/**
 * The home tab: shortcuts to the viewer's lists, then the anime and manga entries in progress,
 * each under a header that collapses its section.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), HasEmptyStateAdapter {

    val viewModel: HomeViewModel by viewModels()

    /**
     * Set in onCreateView; each new view replaces it.
     */
    lateinit var binding: FragmentHomeBinding

    override val adapter = GroupieAdapter()
    override val emptyStateItem: EmptyStateAdapterItem = createEmptyStateItem()

    val shortcutsSection = Section()

    /**
     * Holds the anime and manga sections; their order follows the manga-first setting.
     */
    val sectionCurrent = Section()
    val animeSection = Section()
    val mangaSection = Section()

    /**
     * Headers and the badge are built on first use and then reused by every later view of this
     * fragment.
     */
    val animeItem: Lazy<CurrentSectionItem> = lazy { HomeSectionFactory(this, 1).invoke() as CurrentSectionItem }
    val mangaItem: Lazy<CurrentSectionItem> = lazy { HomeSectionFactory(this, 2).invoke() as CurrentSectionItem }
    val badgeDrawable: Lazy<BadgeDrawable> = lazy { HomeSectionFactory(this, 0).invoke() as BadgeDrawable }

    /**
     * The toolbar's search item; the search screen grows out of it.
     */
    val searchButton: View
        get() = binding.toolbar.findViewById(R.id.search)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        animeSection.setHeader(animeItem.value)
        mangaSection.setHeader(mangaItem.value)
        // Shortcuts share a row; every other item spans the whole width.
        val spanCount = 2
        adapter.setSpanCount(spanCount)
        // getAdapterPosition returns -1 only while the section is not in the adapter, so a
        // recreated view does not add the sections twice.
        if (adapter.getAdapterPosition(shortcutsSection) == -1) {
            adapter.add(shortcutsSection)
            adapter.add(sectionCurrent)
        }

        // The lookup asks each item for its span out of the 2 set above: a shortcut of span 1
        // takes half a row.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
            spanSizeLookup = adapter.spanSizeLookup
        }
        binding.recyclerView.adapter = adapter
        // The decoration goes on this view's new RecyclerView, so it is added once per view.
        binding.recyclerView.addItemDecoration(ShortcutItemDecoration())

        binding.swipeRefresh.setOnRefreshListener(HomeRefreshListener(this))
        binding.toolbar.setOnMenuItemClickListener(ListenerDispatcher(22, this))
        binding.toolbar.findViewById<View>(R.id.search)?.transitionName = "quickSearch"

        // Bound to the view lifecycle, so the listener is removed when the view is destroyed and
        // set again for the next one.
        parentFragmentManager.setFragmentResultListener("quickSearch", viewLifecycleOwner) { requestKey, bundle ->
            HomeResultListener(this, 0).invoke(requestKey, bundle)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's scope and ends when the view is destroyed.
            observeDevLongClick(binding.toolbarContainer)
        }

        viewModel.uiState.observe(viewLifecycleOwner, FunctionObserver(HomeFragmentCallback(this, 1)))
        // The account value is mapped before the callback sees it.
        viewModel.accountLiveData
            .map { MiscUiLambda(16).invoke(it) }
            .observe(viewLifecycleOwner, FunctionObserver(HomeFragmentCallback(this, 0)))

        viewModel.mangaFirstFlow.collectOnWith(viewLifecycleOwner, SectionVisibilityCollector(this))
        viewModel.unreadCountFlow.collectOnWith(viewLifecycleOwner, BadgeCountCollector(this))
        SnackbarStringFlow(viewModel.crossActivityEventsFlow).collectOnWith(viewLifecycleOwner, SnackbarCollector(this))

        // Any change of the data, the volume setting or a collapse flag redraws both sections.
        combine(
            viewModel.homeDataFlow,
            viewModel.preferVolumesFlow,
            viewModel.animeSectionCollapsedFlow,
            viewModel.mangaSectionCollapsedFlow
        ) { homeData, preferVolumes, collapseAnime, collapseManga ->
            HomeState(homeData, preferVolumes, collapseAnime, collapseManga)
        }.collectOnWith(viewLifecycleOwner) { state ->
            applyHomeData(state.homeData, state.preferVolumes, state.collapseAnime, state.collapseManga)
        }

        // A recreated view keeps the data the view model already holds.
        if (viewModel.homeDataFlow.value == null) {
            viewModel.queryCurrentList2()
        }
    }

    /**
     * Without data on screen the error takes the empty state with a retry button; otherwise it
     * goes to a snackbar, so the entries stay visible.
     */
    fun showError(state: SimpleUiState, error: ReadableError) {
        // A state without its own retry falls back to querying the home list again.
        val retry = state.onRetry ?: { viewModel.queryCurrentList2() }
        if (viewModel.homeDataFlow.value == null) {
            showFragmentError(error, retry)
        } else {
            showTryAgainSnackbarOnView(binding.snackbarAnchor, error, retry)
        }
    }

    /**
     * Carries the four combined values in one emission so the collector can pass them to
     * applyHomeData together.
     */
    private data class HomeState(
        val homeData: GetHomeData?,
        val preferVolumes: Boolean,
        val collapseAnime: Boolean,
        val collapseManga: Boolean
    )
}
