/*
 * Shows a searchable media list and returns the media the user picks. Search text goes to a view
 * model scoped to the activity. Its results arrive as a state flow, collected against the view
 * lifecycle, and are drawn as Groupie items in a single Section. A tap sends the media back as a
 * fragment result keyed by the "id" argument, then runs an ActionRunner with that media.
 */
package moe.galraria.aluminium.featuresexp.grideditor.move

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import app.dispatch.ActionRunner
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.features.settings.core.MediaItem
import moe.galraria.aluminium.features.settings.core.createDecorator

@AndroidEntryPoint
class SelectMediaSheet : Hilt_SelectMediaSheet() {
    /**
     * Scoped to the activity, so the search state outlives this sheet and is shared with other
     * fragments of the same activity.
     */
    private val viewModel: SelectMediaViewModel by activityViewModels()

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val mediaDecorator by lazy { requireContext().createDecorator() }

    /**
     * Assigned in onViewCreated. Reading it earlier throws.
     */
    private lateinit var adapter : GroupieAdapter
    private lateinit var searchResultsSection : Section

    override fun getTitle(): String = "Select media"

    override val hint get() = "Search by title"

    override fun onSearch(query: String) {
        viewModel.search(query)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = GroupieAdapter().also {
            // Only one section is added. Every result list replaces that section's contents.
            searchResultsSection = Section().also { section ->
                it.add(section)
            }
            recyclerView.adapter = it
            recyclerView.addItemDecoration(mediaDecorator)
        }

        viewModel.state.collectOnWith(viewLifecycleOwner) {
            // When data is null, the section keeps its previous items.
            it.data?.let {
                // With true as the second argument, Groupie's diff also detects moved items rather
                // than treating them as remove plus insert.
                searchResultsSection.update(
                    it.map { entry ->
                        val media = entry.media
                        MediaItem(
                            media,
                            { null },
                            {
                                // Hand the picked media back to the caller registered under the "id" argument
                                val id = arguments?.getString("id")

                                // With no "id" argument no fragment result is sent, but the
                                // ActionRunner below still runs.
                                if (id != null) {
                                    setFragmentResult(id, bundleOf(
                                        "media" to media
                                    ))
                                }

                                // Puts the media in the grid's target cell and closes the sheet
                                ActionRunner(this, 11, media).invoke()
                            }
                        )
                    },
                    true
                )
            }
        }
    }
}
