/*
 * Lists one person's roles under a row of filter chips, paging more in as the list nears its end.
 * The person id and role type reach RolesViewModel through the fragment arguments. The view model
 * owns the paged data, the sort, the language and the "onMyList" flag in its saved state.
 * onViewCreated wires insets, pull-to-refresh, the filters row, the adapter with its dividers and
 * the bottom-reached listener. It then starts the first load if none has happened and collects
 * connections, language and uiState for the view's lifetime.
 */
package moe.galraria.aluminium.featuresexp.page_person.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.media.roles.RolesMenuActions
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.presentation.FilterGroupListener
import moe.galraria.aluminium.databinding.FragmentPagedBinding
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.extensions.Helper.dp
import moe.galraria.aluminium.features.settings.core.deco.Deco
import moe.galraria.aluminium.features.settings.core.deco.DividerDeco
import moe.galraria.aluminium.featuresexp.page_person.adapter.MediaCozyVoiceRoleItem
import moe.galraria.aluminium.featuresexp.userlist.paging.onBottomReachedListener
import moe.galraria.aluminium.type.MediaSort
import moe.galraria.aluminium.ui.adapter.MediaFiltersItem
import moe.galraria.aluminium.ui.common.converter
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView

/**
 * One page of a person's roles: a character's media, a staff member's works or a voice actor's
 * roles, as the "type" argument says. The sort and language menus and the rows come from
 * RolesMenuActions.
 */
@AndroidEntryPoint
class RolesFragment() : Hilt_RolesFragment() {

    val rolesViewModel: RolesViewModel by viewModels()

    lateinit var binding: FragmentPagedBinding
    lateinit var filtersItem: MediaFiltersItem
    /**
     * Holds the role rows. It sits after the filters row in the adapter, so its rows start at
     * adapter position 1.
     */
    private val section = Section()

    /**
     * One more than the roles, for the filters row at the top.
     */
    private val bottomReachedListener = onBottomReachedListener(
        5,
        { rolesViewModel.connections.value.size + 1 },
        { rolesViewModel.pagedData.isLoading() },
        { rolesViewModel.pagedData.loadNext() }
    )

    /**
     * The keys "PersonID" and "type" must match what RolesViewModel reads from its
     * SavedStateHandle, which is seeded from these arguments.
     */
    constructor(personId: Int, type: RoleType) : this() {
        // Only arguments are set here, not fields, because the system recreates a fragment through
        // its no-argument constructor and restores just its arguments.
        arguments = Bundle().apply {
            putInt("PersonID", personId)
            putSerializable("type", type)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, root: ViewGroup?, bundle: Bundle?): View {
        binding = FragmentPagedBinding.inflate(inflater, root, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Pads the list's bottom by the navigation bar height, so the last row can scroll clear of
        // it.
        binding.recyclerView.applyInsetter {
            type(navigationBars = true) {
                padding(bottom = true)
            }
        }

        // A pull calls refresh on the paged data; the sort and filter held in saved state are left
        // as they are.
        binding.refreshContainer.setOnRefreshListener { rolesViewModel.pagedData.refresh() }

        filtersItem = MediaFiltersItem(
            sortLabel = getString(sortLabel(rolesViewModel.getSort())),
            sortCallback = { RolesMenuActions(this, 0)(it) },
            // Only a character's roles carry voice actors to pick a language for.
            showLanguage = rolesViewModel.getRoleType() == RoleType.CHARACTER,
            languageLabel = rolesViewModel.getLanguage(),
            languageCallback = { RolesMenuActions(this, 7)(it) },
            activeFilter = when (rolesViewModel.savedStateHandle.get<Boolean>("onMyList")) {
                // The saved flag picks the chip shown as active: true selects chip 0, false
                // selects chip 1, and an absent flag selects neither.
                true -> 0
                false -> 1
                null -> null
            },
            filterListener = FilterGroupListener { index, activated ->
                // Index 0 keeps the media on the viewer's list, index 1 the others; none selected
                // shows both. The reload reads the value written here.
                rolesViewModel.savedStateHandle["onMyList"] = if (activated) (index == 0) else null
                // For example, switching chip 1 on stores false, and switching it off again stores
                // null.
                rolesViewModel.pagedData.refresh()
            }
        )

        val adapter = GroupieAdapter()
        // The filters row goes first and the section second, which is the order the bottom-reached
        // count assumes.
        adapter.add(filtersItem)
        adapter.add(section)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(Deco.Builder().apply {
            // RolesMenuActions decides whether each position gets a divider; it must return a
            // Boolean, or the cast fails.
            addDividerDeco(DividerDeco(requireContext(), 16.dp.toInt(), 16.dp.toInt()) { position ->
                RolesMenuActions(this@RolesFragment, 8)(position) as Boolean
            })
        }.build())
        binding.recyclerView.addOnScrollListener(bottomReachedListener)

        // Paging state lives in the ViewModel, so a recreated view does not request the first
        // page again.
        if (!rolesViewModel.pagedData.hasLoaded()) {
            rolesViewModel.pagedData.loadNext()
        }

        // Section.update diffs the new rows against the current ones, so unchanged roles keep
        // their views. Connections for which RolesMenuActions returns null are left out.
        rolesViewModel.connections.collectOnWith(viewLifecycleOwner) { connections ->
            section.update(connections.mapNotNull { RolesMenuActions(this, 9)(it) as Item<*>? })
        }

        rolesViewModel.language.collectOnWith(viewLifecycleOwner) { language ->
            // Only the voice actor chips change, through the "Language" payload.
            for (position in 0 until section.itemCount) {
                (section.getItem(position) as? MediaCozyVoiceRoleItem)?.apply {
                    // Rows without a language are skipped, and rows already on the new language
                    // are not rebound.
                    if (this.language != null && this.language != language) {
                        this.language = language
                        notifyChanged("Language")
                    }
                }
            }
        }

        // Every state drives the spinner, so it also stops when a load ends in an error. A
        // snackbar with a retry action shows each time a state carries an error.
        rolesViewModel.uiState.collectOnWith(viewLifecycleOwner) { state ->
            binding.refreshContainer.isRefreshing = state.isLoading
            state.error?.let { error ->
                showTryAgainSnackbarOnView(binding.root, converter(requireContext(), error)) {
                    rolesViewModel.pagedData.retry()
                }
            }
        }
    }

    /**
     * The label of each sort that the sort menu offers; any other sort shows as by title.
     */
    private fun sortLabel(sort: MediaSort) = when (sort) {
        MediaSort.POPULARITY_DESC -> R.string.MediaSort_Popularity
        MediaSort.SCORE_DESC -> R.string.MediaSort_AverageScore
        MediaSort.FAVOURITES_DESC -> R.string.MediaSort_Favorites
        MediaSort.START_DATE_DESC -> R.string.MediaSort_Newest
        MediaSort.START_DATE -> R.string.MediaSort_Oldest
        else -> R.string.MediaSort_Title
    }
}
