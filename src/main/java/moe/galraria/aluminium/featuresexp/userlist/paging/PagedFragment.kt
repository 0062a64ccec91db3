/*
 * Base fragment for an infinitely scrolling Groupie list backed by a VMPagedData. onCreateView
 * inflates the binding, onViewCreated builds the Section, scroll listener and LiveData observer,
 * and onStart requests the first page if nothing is loaded yet. Subclasses supply pagedData and
 * transformItems, which maps raw items to Groupie groups. The scroll listener reads pagedSection,
 * so it only works after onViewCreated has run.
 */
package moe.galraria.aluminium.featuresexp.userlist.paging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.viewstub.EmptyStubInflateListener
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dev.chrisbanes.insetter.applyInsetter
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.databinding.FragmentPagedBinding
import moe.galraria.aluminium.ui.common.showApiError
import moe.galraria.aluminium.ui.common.stub.GenericViewStubHolder

abstract class PagedFragment<T> : Fragment() {

    lateinit var binding: FragmentPagedBinding
    internal lateinit var pagedSection: Section
    /**
     * The lambda reads binding lazily, so the holder can be built before binding exists.
     */
    internal val stubHolder = GenericViewStubHolder { binding.viewStub }
    /**
     * Asks for the next page once the user is within five items of the end, unless the LiveData
     * currently holds Response.Loading.
     */
    private val scrollListener = onBottomReachedListener(
        threshold = 5,
        itemCount = { pagedSection.itemCount },
        isLoading = { pagedData.liveData.value is Response.Loading },
        loadMore = { pagedData.loadNext() }
    )

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPagedBinding.inflate(inflater, container)
        binding.viewStub.setOnInflateListener(EmptyStubInflateListener(stubHolder))
        return binding.root
    }

    final override fun onStart() {
        super.onStart()

        // Load the first page if nothing has been loaded yet
        if (pagedData.items.isEmpty() && pagedData.hasMore) {
            pagedData.loadNext()
        }

        binding.recyclerView.applyInsetter {
            type(navigationBars = true) {
                padding(bottom = true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        pagedSection = Section()

        // Pull-to-refresh is disabled; the container only shows the loading spinner, and a refresh
        // gesture just clears it.
        binding.refreshContainer.isEnabled = false
        binding.refreshContainer.setOnRefreshListener {
            binding.refreshContainer.isRefreshing = false
        }
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.recyclerView.adapter = GroupieAdapter().also {
            it.add(pagedSection)
        }
        // A Failure stops the spinner and shows the error in the empty-state stub; any other
        // response updates the spinner and list.
        pagedData.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is Response.Failure -> {
                    binding.refreshContainer.isRefreshing = false
                    showApiError(requireContext(), it.error) { error ->
                        stubHolder.showEmptyState(error.title, error.description)
                    }
                }
                else -> {
                    val isLoading = it is Response.Loading
                    binding.refreshContainer.isRefreshing = isLoading
                    if (!isLoading) {
                        binding.viewStub.visibility = View.GONE
                    }
                    // A finished load with no items leaves the section as it was, while a Loading
                    // response rebuilds it from the items loaded so far.
                    if (isLoading || pagedData.items.isNotEmpty()) {
                        pagedSection.update(transformItems(pagedData.items))
                    }
                }
            }
        }
    }

    abstract val pagedData: VMPagedData<T>

    abstract fun transformItems(items: List<T>): List<Group>

}
