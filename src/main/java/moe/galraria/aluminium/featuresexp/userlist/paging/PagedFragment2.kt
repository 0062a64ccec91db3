/*
 * Shows a subclass's paged data as one Groupie section inside a pull-to-refresh RecyclerView.
 * onViewCreated wires the listeners, redraws the items already held and observes
 * pagedData.liveData, and every value goes through onResponse, which rebuilds the section from all
 * items. onStart asks for the first page only when nothing is held or pending.
 */
package moe.galraria.aluminium.featuresexp.userlist.paging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import dev.chrisbanes.insetter.applyInsetter
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.databinding.FragmentPagedBinding
import moe.galraria.aluminium.ui.common.readableErrorMapper
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView

/**
 * A list of every item loaded so far by [pagedData], one row per item from [mapItems]. The next
 * page loads when the list nears its end, and a pull refreshes from page 1.
 */
abstract class PagedFragment2<T> : Fragment() {

    abstract val pagedData: VMPagedData<T>

    /**
     * Gets the whole list loaded so far, never a single page, and its rows replace the section's
     * contents.
     */
    abstract fun mapItems(list: List<T>): List<Item<*>>

    lateinit var binding: FragmentPagedBinding

    lateinit var pagedSection: Section

    /**
     * The lambdas read pagedSection at each check, so onViewCreated must set it before adding this
     * listener. The loading check stops a repeat request while one is pending.
     */
    private val bottomReachedListener = onBottomReachedListener(
        threshold = 5,
        itemCount = { pagedSection.itemCount },
        isLoading = { pagedData.liveData.value is Response.Loading },
        loadMore = { pagedData.loadNext() }
    )

    /**
     * Final, so every subclass uses this layout. It is inflated unattached because the fragment
     * attaches the returned root itself.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPagedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before the adapter below, which adds it.
        pagedSection = Section()

        binding.refreshContainer.setOnRefreshListener(PagedRefreshListener(1, this))
        binding.recyclerView.addOnScrollListener(bottomReachedListener)
        binding.recyclerView.adapter = GroupieAdapter().also { it.add(pagedSection) }

        // A recreated view shows what the view model already holds before any new response.
        pagedSection.update(mapItems(pagedData.items), true)
        // Tied to the view's lifecycle, so responses stop with the view. LiveData sends its
        // current value again on start.
        pagedData.liveData.observe(viewLifecycleOwner) { onResponse(this, it) }
    }

    final override fun onStart() {
        super.onStart()

        // Only the first page is requested here; later pages follow the scrolling.
        if (pagedData.items.isEmpty() && pagedData.hasMore && pagedData.liveData.value !is Response.Loading) {
            // Skipped for a recreated view that already holds items, when no pages remain, or
            // while a load runs.
            pagedData.loadNext()
        }

        binding.recyclerView.applyInsetter {
            type(navigationBars = true) {
                padding(bottom = true)
            }
        }
    }

    companion object {
        /**
         * Shows one load status of the fragment's paged data: progress while loading, the error
         * with a retry, and on success every item loaded so far.
         */
        fun onResponse(fragment: PagedFragment2<*>, response: Response<*>) {
            // Cleared for every response, so a pull spinner stops as soon as its request reports.
            // The progress indicator shows the pending state instead.
            fragment.binding.refreshContainer.isRefreshing = false
            if (response is Response.Loading) {
                fragment.binding.progressIndicator.show()
                return
            }
            fragment.binding.progressIndicator.hide()

            // A failure still reaches the update below, so earlier pages stay visible beside the
            // snackbar, whose retry asks for the next page.
            if (response is Response.Failure) {
                showTryAgainSnackbarOnView(
                    fragment.binding.root,
                    readableErrorMapper(fragment.requireContext(), response.error),
                    retryAction = { fragment.pagedData.loadNext() }
                )
            }

            // The star-projected type can't pass a list to mapItems, so the unchecked cast to Any?
            // lets the same items go back in.
            @Suppress("UNCHECKED_CAST")
            (fragment as PagedFragment2<Any?>).apply {
                pagedSection.update(mapItems(pagedData.items), true)
            }
        }
    }
}
