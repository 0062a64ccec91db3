/*
 * A search sheet for picking a user to exclude, set up like the thread sheet. Queries go to the
 * activity-scoped SettingsBlocksViewModel, its user results become UserItem rows in one Section,
 * and choosing a row dismisses the sheet and adds a user filter. The rows are decorated by
 * createDecorator.
 */
package moe.galraria.aluminium.features.settings.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import moe.galraria.aluminium.features.settings.local.blocks.SettingsBlocksViewModel

@AndroidEntryPoint
class SelectUserSheet : Hilt_SelectUserSheet() {
    val viewModel by activityViewModels<SettingsBlocksViewModel>()
    /**
     * Lazy because requireContext works only once the fragment is attached. It is first built in
     * onViewCreated.
     */
    private val decorator by lazy { requireContext().createDecorator() }
    private lateinit var adapter: GroupieAdapter
    internal lateinit var section: Section

    override fun getTitle() = "User to exclude"

    override val hint get() = "Search by name"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up adapters
        adapter = GroupieAdapter()
        section = Section()
        adapter.add(section)
        recyclerView.adapter = adapter
        // Each call to onViewCreated adds the same decorator instance to the new list.
        recyclerView.addItemDecoration(decorator)

        // Listen for changes
        viewModel.userResults.value.observe(viewLifecycleOwner) { response ->
            val results = response.dataOrNull.orEmpty().map {
                // A tap dismisses the sheet, then blocks the chosen user.
                val item = UserItem(
                    model = it,
                    onClick = {
                        dismiss()
                        this.viewModel.addUserFilter(it)
                    }
                )

                item
            }

            // dataOrNull.orEmpty() above turns null data into an empty list, so the rows are
            // cleared.
            section.update(results)
        }
    }

    /**
     * The results arrive asynchronously through the userResults observer.
     */
    override fun onSearch(query: String) {
        viewModel.searchUsers(query)
    }
}
