package moe.galraria.aluminium.featuresexp.userlist.paging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dev.chrisbanes.insetter.applyInsetter
import moe.galraria.aluminium.databinding.FragmentPagedBinding
import moe.galraria.aluminium.ui.common.stub.GenericViewStubHolder

abstract class PagedFragment<T> : Fragment() {

    lateinit var binding: FragmentPagedBinding
    private lateinit var pagedSection: Section
    private val stubHolder = GenericViewStubHolder { binding.viewStub }
    /**
     * pagedSection is read lazily, so it must be assigned before this listener is attached.
     */
    private val scrollListener = onBottomReachedListener(
        threshold = 5,
        itemCount = { pagedSection.itemCount },
        isLoading = { getPagedData().getLiveData().value?.isLoading == true },
        loadMore = { getPagedData().loadNext() }
    )

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPagedBinding.inflate(inflater, container)
        stubHolder.init()
        return binding.root
    }

    final override fun onStart() {
        super.onStart()

        // Load the first page if nothing has been loaded yet
        if ((getPagedData().page.current ?: 0) <= 0) {
            getPagedData().loadNext()
        }

        // Bottom padding keeps the last items clear of the navigation bar.
        binding.recyclerView.applyInsetter {
            type(navigationBars = true) {
                padding(bottom = true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Assigned before the scroll listener and adapter below, which both read it.
        pagedSection = Section()

        // Pull-to-refresh is disabled, so the indicator only reflects paging loads.
        binding.refreshContainer.isEnabled = false
        binding.refreshContainer.setOnRefreshListener {
            binding.refreshContainer.isRefreshing = false
        }
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.recyclerView.adapter = GroupieAdapter().also {
            it.add(pagedSection)
        }
        getPagedData().getLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is PagedState.Suspended -> {
                    binding.refreshContainer.isRefreshing = false
                    stubHolder.showOrInflate(it.throwable)
                }
                is PagedState.Normal -> {
                    binding.refreshContainer.isRefreshing = it.isLoading
                    if (!it.isLoading) {
                        // A normal, finished state hides any error stub left by an earlier
                        // Suspended state.
                        binding.viewStub.visibility = View.GONE
                    }
                    // An empty, finished page leaves the section unchanged, which keeps the items
                    // already shown.
                    if (it.isLoading || it.paged.list.isNotEmpty()) {
                        pagedSection.update(transformItems(it.paged.list))
                    }
                }
            }
        }
    }

    abstract fun getPagedData(): VMPagedData

    abstract fun transformItems(items: List<T>): List<*>

}
