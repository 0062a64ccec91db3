/*
 * Shows a scrollable list of people tied to one media item, and tapping a row opens that person's
 * page. The ViewModel's paged data is started once and then fed by a scroll listener that asks for
 * further pages. The characters flow rebuilds the only Section's rows on each emission. The
 * uiState flow toggles the progress bar and, on an error, offers a retry snackbar that calls back
 * into the same paged data.
 */
package moe.galraria.aluminium.featuresexp.garvavan

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import moe.galraria.aluminium.databinding.ActivityGarvaVanBinding
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.extensions.dp
import moe.galraria.aluminium.features.home.HasEmptyStateAdapter
import moe.galraria.aluminium.features.home.createEmptyStateItem
import moe.galraria.aluminium.features.quicksearch.adapter.PersonRowItem
import moe.galraria.aluminium.features.settings.core.deco.Deco
import moe.galraria.aluminium.features.settings.core.deco.DividerDeco
import moe.galraria.aluminium.featuresexp.page_person.PersonPageActivity
import moe.galraria.aluminium.featuresexp.userlist.paging.onBottomReachedListener
import moe.galraria.aluminium.ui.common.showApiError
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView

@AndroidEntryPoint
class GarvaVanActivity : Hilt_GarvaVanActivity(), HasEmptyStateAdapter {

    lateinit var binding: ActivityGarvaVanBinding
    val viewModel by viewModels<GarvaVanViewModel>()
    /**
     * One GroupieAdapter holding a single Section; all rows live in that section, and it is added
     * before the adapter is attached to the RecyclerView.
     */
    override val adapter by lazy {
        GroupieAdapter()
    }
    private val section by lazy {
        Section()
    }

    // Requests the next page once the list is scrolled close to its end
    private val bottomReachedListener = onBottomReachedListener(
        5,
        { viewModel.pagedData.items.size },
        { viewModel.uiState.value.isLoading },
        { viewModel.pagedData.loadNextPage() }
    )

    override val emptyStateItem = createEmptyStateItem()


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the window lays out edge to edge; the navigation bar
        // padding applied to the list below makes up for the lost system insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = ActivityGarvaVanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads the list by the navigation bar inset so the last rows can scroll clear of the bar.
        binding.recyclerView.applyInsetter {
            type(navigationBars = true) {
                padding()
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        adapter.add(section)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.addOnScrollListener(bottomReachedListener)
        // The divider starts 72dp from the left edge and reaches the right edge;
        // skipPredicate always returns false, so every item gets one.
        val decoration = Deco.Builder().apply {
            addDividerDeco(
                DividerDeco(
                    context = this@GarvaVanActivity,
                    insetStart = 72.dp.toInt(),
                    insetEnd = 0.dp.toInt(),
                    skipPredicate = { false }
                )
            )
        }.build()
        binding.recyclerView.addItemDecoration(decoration)

        // A recreated activity gets the same ViewModel back, so this check keeps the paged data
        // from being started a second time.
        if (viewModel.pagedData.isStarted().not()) {
            viewModel.pagedData.start()
        }

        viewModel.characters.collectOnWith(this) { data ->
            val items = data.map { staffMedia ->
                val staffCharacter = staffMedia.node
                // A null image or full name becomes an empty string, and the click builds the
                // person page intent from the node of that row.
                return@map PersonRowItem(
                    personId = staffCharacter.id,
                    imageUrl = staffCharacter.image.orEmpty(),
                    name = staffCharacter.name.full.orEmpty(),
                    role = staffMedia.role,
                    onClick = {
                        PersonPageActivity.intentForStaff(staffCharacter).start(this@GarvaVanActivity)
                    }
                )
            }
            // Replaces the section's rows with the new list; the true flag turns on move detection
            // while Groupie diffs against the current rows.
            section.update(items, true)
        }

        viewModel.uiState.collectOnWith(this) { state ->
            if (state.isLoading) {
                binding.progressLinear.show()
            } else {
                binding.progressLinear.hide()
            }

            // Any emission that still carries an error shows it again, and the snackbar's retry
            // hands control back to the paged data.
            state.error?.let {
                showApiError(this, it) { error ->
                    showTryAgainSnackbarOnView(binding.root, error) { viewModel.pagedData.retry() }
                }
            }
        }
    }

    companion object

}
