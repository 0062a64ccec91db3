/*
 * Hosts forum thread search. The view model keeps the query and the last response, and
 * handleSearchResults turns each response into progress, rows in a Groupie section or an error
 * snackbar. Text edits go through a watcher that shares searchJob, and LiveData observers tied to
 * the view lifecycle feed responses back in. The adapter and section are fragment fields, so a
 * recreated view reattaches the rows it already had.
 */
package moe.galraria.aluminium.features.forum.ui.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.callbacks.ListenerDispatcher
import app.dispatch.ActionRunner
import app.forum.browser.ForumSearchCallback
import app.sheet.ActionClickListener
import app.ui.lambdas.DispatchLambda
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.databinding.FragmentQuickSearchBinding
import moe.galraria.aluminium.ui.common.showApiError
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView

/**
 * Searches forum threads by text and category, opened from the forum tab's search item.
 */
@AndroidEntryPoint
class ForumSearchFragment : Hilt_ForumSearchFragment() {
    /**
     * Assigned in onCreateView; reading it before a view exists, including from
     * handleSearchResults, throws.
     */
    lateinit var binding: FragmentQuickSearchBinding
    val viewModel: ForumSearchViewModel by viewModels()

    private val adapter = GroupieAdapter()
    val searchResults = Section()

    // The pending debounced search, replaced on every edit.
    private val searchJob = Ref.ObjectRef<Job?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQuickSearchBinding.inflate(inflater, container, false)
        binding.root.transitionName = "search"
        @Suppress("UNCHECKED_CAST")
        binding.composeViewChips.setContent(DispatchLambda(2, this) as @Composable () -> Unit)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener(ActionClickListener(16, this))
        binding.toolbar.setOnMenuItemClickListener(ListenerDispatcher(18, this))

        if (adapter.itemCount == 0) adapter.add(searchResults)
        binding.recyclerView.adapter = adapter

        // The saved query is restored before the watcher is attached, so restoring it does not
        // count as an edit.
        binding.searchField.setText(viewModel.query)
        binding.searchField.addTextChangedListener(SearchTextWatcher(this, searchJob))

        // Observing with the view's lifecycle stops delivery when the view is destroyed, and a new
        // view receives the latest value again.
        viewModel.lazyEmptyState.observe(viewLifecycleOwner, ForumSearchObserver { ForumSearchCallback(this, 0).invoke(it) })
        viewModel.resultsLiveData.observe(viewLifecycleOwner, ForumSearchObserver { ForumSearchCallback(this, 1).invoke(it) })

        if (viewModel.query.isEmpty()) {
            // Launched in the view's scope, so the delayed keyboard is cancelled if the view goes
            // first.
            viewLifecycleOwner.lifecycleScope.launch { showKeyboardAfterDelay() }
        }
        // Anything but a stored success starts a query, so a returning view keeps earlier results
        // instead of fetching again.
        if (viewModel.results !is Response.Success) viewModel.querySearch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The forum tab animates its search icon back when it gets this result.
        parentFragmentManager.setFragmentResult(ForumBrowseFragment.SEARCH_CLOSED, Bundle())
        (activity as? MainActivity)?.showBottomNav()
    }

    fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    companion object {
        /**
         * Shows a page of results, with a load-more footer while further pages exist.
         */
        @JvmStatic
        fun handleSearchResults(fragment: ForumSearchFragment, response: Response<*>) {
            when (response) {
                Response.Loading -> fragment.binding.progressIndicator.show()
                is Response.Success<*> -> {
                    fragment.binding.progressIndicator.hide()
                    @Suppress("UNCHECKED_CAST")
                    val page = response.data as Page<Thread>
                    // Read before update, since update changes the section's item count: with 20
                    // rows shown, page 2 gives false and page 1 gives true.
                    val firstPage = fragment.searchResults.itemCount == 0 || page.currentPage == 1
                    fragment.searchResults.update(page.map { thread ->
                        ForumThreadCardItem(thread, onClick = { fragment.openThread(it.id) })
                    }, true)
                    ActionRunner(fragment, 16, page).invoke()
                    if (firstPage) {
                        // The listener runs once, just before the list's next draw, after the new
                        // rows have been laid out.
                        OneShotPreDrawListener.add(fragment.binding.recyclerView, ScrollOnPreDraw(fragment.binding.recyclerView, fragment))
                    }
                }
                is Response.Failure -> {
                    fragment.binding.progressIndicator.hide()
                    // The retry runs querySearch again; progress stays hidden until the next
                    // Loading arrives.
                    showApiError(fragment.requireContext(), response.error) { error ->
                        showTryAgainSnackbarOnView(fragment.binding.root, error) { fragment.viewModel.querySearch() }
                    }
                }
            }
        }
    }
}
