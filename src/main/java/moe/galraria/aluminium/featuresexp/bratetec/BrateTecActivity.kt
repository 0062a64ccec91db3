/*
 * Displays a media's character rows in a RecyclerView and keeps them in step with
 * BrateTecViewModel. The activity owns one GroupieAdapter holding a single Section, and every list
 * emitted by charactersFlow becomes CharacterAndVaItem rows diffed into that Section. A scroll
 * listener asks the paged data for more pages near the bottom. The language flow drives the chip,
 * and uiStateFlow drives the progress bar and error display.
 */
package moe.galraria.aluminium.featuresexp.bratetec

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import app.bratetec.BrateTecClickListener
import app.bratetec.BrateTecResultHandler
import app.dispatch.ActionRunner
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import moe.galraria.aluminium.databinding.ActivityBrateTecBinding
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.extensions.dp
import moe.galraria.aluminium.extensions.dpF
import moe.galraria.aluminium.features.home.HasEmptyStateAdapter
import moe.galraria.aluminium.features.home.createEmptyStateItem
import moe.galraria.aluminium.features.settings.core.deco.Deco
import moe.galraria.aluminium.features.settings.core.deco.DividerDeco
import moe.galraria.aluminium.featuresexp.userlist.paging.onBottomReachedListener
import moe.galraria.aluminium.ui.common.showApiError

@AndroidEntryPoint
class BrateTecActivity : Hilt_BrateTecActivity(), HasEmptyStateAdapter {

    companion object

    val viewModel by viewModels<BrateTecViewModel>()

    lateinit var binding: ActivityBrateTecBinding

    override val adapter by lazy { GroupieAdapter() }

    private val section by lazy { Section() }

    /**
     * Passes a threshold of 5 and three lambdas over the paged data: the current item count, the
     * loading flag and the next-page load. The lambdas read viewModel only when invoked, so the
     * lazy view model is not touched while this property initializes.
     */
    private val scrollListener = onBottomReachedListener(
        5,
        { viewModel.pagedData.items.size },
        { viewModel.pagedData.isLoading },
        { viewModel.pagedData.load() }
    )

    override val emptyStateItem = createEmptyStateItem()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Make edge-to-edge
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        binding = ActivityBrateTecBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Because the window is edge-to-edge, the list gets navigation-bar insets so its last rows
        // are not drawn under that bar.
        binding.recyclerView.applyInsetter { type(navigationBars = true) {} }

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.chipLanguage.setOnClickListener(BrateTecClickListener(this, 1))

        // The Section is attached once, and later list changes go through section.update rather
        // than through the adapter.
        adapter.add(section)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.recyclerView.addItemDecoration(
            Deco.Builder().apply {
                // Only a row followed by another character gets a divider.
                addDividerDeco(DividerDeco(this@BrateTecActivity, 72.dp.toInt(), 0.dpF.toInt()) { position ->
                    when (val nextItem = section.getItemOrNull(position + 1)) {
                        // Example: the last row has no next item and yields true, while a row
                        // followed by another CharacterAndVaItem yields false.
                        null -> true
                        else -> nextItem !is CharacterAndVaItem
                    }
                })
            }.build()
        )

        // The view model outlives configuration changes, so a recreated activity reuses the pages
        // it already loaded instead of fetching the first page again.
        if (!viewModel.pagedData.isLoaded) {
            viewModel.pagedData.load()
        }

        viewModel.language.collectOnWith(this) { language ->
            binding.chipLanguage.isVisible = language != null
            binding.chipLanguage.text = language
        }
        // Each emission rebuilds every row, and passing true lets the diff also detect moved
        // items.
        viewModel.charactersFlow.collectOnWith(this) { characters ->
            section.update(characters.map { model ->
                CharacterAndVaItem(
                    model = model,
                    clickHandler = ActionRunner(model, 18, this),
                    payloadHandler = BrateTecResultHandler(this, 0)
                )
            }, true)
        }
        viewModel.uiStateFlow.collectOnWith(this) { state ->
            when (state.isLoading) {
                true -> binding.progressLinear.show()
                false -> binding.progressLinear.hide()
            }

            if (state.error != null) {
                showApiError(this, state.error, BrateTecResultHandler(this, 1))
            }
        }

    }

}
