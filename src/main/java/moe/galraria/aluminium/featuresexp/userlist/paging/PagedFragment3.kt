/*
 * Base fragment that shows a paged list in a RecyclerView with optional pull-to-refresh, and loads
 * more pages as the user scrolls. Subclasses supply pagedData and mapItems. onCreateView inflates
 * the binding, onViewCreated wires the refresh and scroll listeners and the adapter and then
 * collects pagedFlow, and onStart triggers the first load. Each emission toggles the progress
 * indicator and reports any exception. On success it also switches the empty state and replaces
 * the section's rows with the mapped items.
 */
package moe.galraria.aluminium.featuresexp.userlist.paging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.Section

import dev.chrisbanes.insetter.applyInsetter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.databinding.FragmentPagedBinding
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.features.home.EmptyStateAdapterItem
import moe.galraria.aluminium.features.home.HasEmptyStateAdapter
import moe.galraria.aluminium.features.home.createEmptyStateItem
import moe.galraria.aluminium.ui.common.showError

abstract class PagedFragment3<T> : Fragment(), HasEmptyStateAdapter {

    abstract fun mapItems(items: List<T>): List<Item<*>>

    abstract val pagedData: VMPagedDataFlowTemp<T>

    lateinit var binding: FragmentPagedBinding

    lateinit var pagedSection: Section

    open val isSwipeRefreshEnabled: Boolean
        get() = false

    /**
     * Item count, loading flag and loadNext are passed as lambdas rather than values, so each read
     * goes to pagedData at the time the listener calls it, not while this field initializes.
     */
    private val bottomReachedListener = onBottomReachedListener(
            5,
            { pagedData.items.size },
            { pagedData.loading },
            { pagedData.loadNext() }
    )

    final override lateinit var adapter: GroupieAdapter

    open fun createAdapter(): RecyclerView.Adapter<*> {
        val groupAdapter = GroupieAdapter()
        groupAdapter.add(pagedSection)
        return groupAdapter
    }

    // Every emission of the paged data is turned into a response carrying all loaded items
    open val pagedFlow: Flow<Response<List<T>>> get() {
        return pagedData.filteredFlow
                .map {
                    it.map {
                        // toList takes a copy, so later additions to items do not change a list
                        // already handed to the UI.
                        pagedData.items.toList()
                    }
                }
    }

    fun showEmptyState()
            = showMessage("Nothing to show", "")

    final override val emptyStateItem: EmptyStateAdapterItem = createEmptyStateItem()

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must exist before createAdapter runs, because the default adapter adds this section.
        pagedSection = Section()

        binding.refreshContainer.isEnabled = isSwipeRefreshEnabled

        binding.refreshContainer.setOnRefreshListener {
            pagedData.refresh()
        }


        binding.recyclerView.addOnScrollListener(bottomReachedListener)

        binding.recyclerView.adapter = createAdapter()

        pagedFlow
                .collectOnWith(viewLifecycleOwner) { response ->
                    if (response is Response.Loading) {
                        binding.progressIndicator.show()
                    } else {
                        binding.progressIndicator.hide()
                        // The refresh spinner is cleared on any non-loading response, whether it
                        // succeeded or failed.
                        binding.refreshContainer.isRefreshing = false
                    }

                    response.exception?.let {
                        showError(requireContext(), it, PagedErrorHandler(this@PagedFragment3))
                    }

                    if (response is Response.Success) {
                        val t = response.data
                        if (t.isEmpty()){
                            showEmptyState()
                        } else {
                            hideEmptyState()
                        }

                        // Replaces the whole section content with the mapped list, with Groupie's
                        // move detection turned on.
                        pagedSection.update(mapItems(t), true)
                    }
                }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        binding = FragmentPagedBinding.inflate(inflater, container, false)
        return binding.root
    }

    final override fun onStart() {
        super.onStart()

        // Only load the first page when nothing has been loaded yet
        if ((pagedData.page.currentPage ?: 0) <= 0) {
            pagedData.loadNext()
        }

        // Pads the list bottom by the keyboard and navigation bar insets, so the last rows stay
        // reachable when the window draws edge-to-edge.
        binding.recyclerView.applyInsetter {
            type(ime = true, navigationBars = true) {
                padding(bottom = true)
            }
        }
    }
}
