/*
 * A search sheet for picking a forum thread to block. Each query goes to the shared
 * SettingsBlocksViewModel. Its thread results are mapped to SimpleMediaItem rows in one Section.
 * Choosing a row closes the sheet and adds that thread's title and id to the view model.
 */
package moe.galraria.aluminium.features.settings.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.core.ui.view.VerticalSpaceItemDecoration
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.settings.local.blocks.SettingsBlocksViewModel
import moe.galraria.aluminium.ui.common.recycler.addSpaceBetween

@AndroidEntryPoint
class SelectThreadSheet : Hilt_SelectThreadSheet() {
    /**
     * Scoped to the host activity, so the blocks screen and this sheet share one instance, and an
     * added thread is visible to the screen after the sheet closes.
     */
    internal val viewModel by activityViewModels<SettingsBlocksViewModel>()
    private lateinit var adapter: GroupieAdapter
    internal lateinit var section: Section

    override fun getTitle() = getString(R.string.Preferences_Blocks_SelectThread_title)

    override val hint get() = getString(R.string.Preferences_Blocks_SelectThread_searchHint)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up adapters
        adapter = GroupieAdapter()
        section = Section()
        adapter.add(section)
        recyclerView.adapter = adapter
        VerticalSpaceItemDecoration(space = Helper.dpToPx(8).toInt())
            .also {
                // Adds a gap of 8 dp, converted to pixels, between rows.
                recyclerView.addSpaceBetween(Helper.dpToPx(8).toInt())
            }

        // Listen for changes
        viewModel.threadResults.value.observe(viewLifecycleOwner) { response ->
            val results = (response.dataOrNull as? List<*>).orEmpty().filterIsInstance<Thread>().map {
                // Each thread gets its first category name as subtitle (null if it has none), no
                // image and no long-press. The action dismisses the sheet before calling addThread
                // with the title, or an empty string if that is null.
                val item = SimpleMediaItem(
                    itemId = it.id,
                    title = it.title,
                    subtitle = it.categories.firstOrNull()?.name,
                    imageUrl = null,
                    circularImage = false,
                    onLongClick = null,
                    onAction = {
                        dismiss()
                        viewModel.addThread(it.title.orEmpty(), it.id)
                    }
                )

                item
            }

            // Null or non-list data is turned into an empty list before this point, so a response
            // with no data clears the rows instead of keeping the old ones.
            section.update(results)
        }
    }

    /**
     * Only triggers the search; the results come back through the threadResults observer above.
     */
    override fun onSearch(query: String) {
        viewModel.searchThreads(query)
    }
}
