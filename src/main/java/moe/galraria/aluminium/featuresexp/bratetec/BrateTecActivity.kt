package moe.galraria.aluminium.featuresexp.bratetec

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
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

    private val viewModel by viewModels<BrateTecViewModel>()

    private lateinit var binding: ActivityBrateTecBinding

    override val adapter by lazy { GroupieAdapter() }

    private val section by lazy { Section() }

    /**
     * The lambdas read the ViewModel only while scrolling; a load starts within 5 items of the
     * end, only if none is running and another page exists.
     */
    private val scrollListener = onBottomReachedListener(
        5,
        { viewModel.pagedData.load() },
        { viewModel.pagedData.isLoading },
        { viewModel.pagedData.hasNextPage }
    )

    override val emptyStateItem = createEmptyStateItem()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Make edge-to-edge
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        binding = ActivityBrateTecBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.recyclerView.applyInsetter { type(navigationBars = true) {} }

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.chipLanguage.setOnClickListener {
            // Choices come from the first loaded character's voice actors, so the list is empty
            // before any page arrives.
            showLanguages(
                languages = viewModel.characterNames,
                language = viewModel.language.value,
                context = this
            ) { language ->
                viewModel.setLanguage(language)
            }
        }

        adapter.add(section)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.recyclerView.addItemDecoration(
            Deco.Builder().addDividerDeco(DividerDeco(this, 72.dp, 0.dpF.toInt()) { position ->
                when (val nextItem = section.getItemOrNull(position + 1)) {
                    null -> false
                    else -> nextItem is CharactersAdapterItem
                }
            }).build()
        )

        // The ViewModel outlives recreation, so the first page is fetched once rather than on
        // every configuration change.
        if (!viewModel.pagedData.isLoaded) {
            viewModel.pagedData.load()
        }

        viewModel.language.collectOnWith(this) { language ->
            binding.chipLanguage.isVisible = language != null
            binding.chipLanguage.text = language
        }
        viewModel.charactersFlow.collectOnWith(this) { characters ->
            section.update(characters.map { model ->
                CharacterAndVaItem(
                    data = model,
                    onClick = {
                        navigate(this, CharacterPersonActivity(this, model.character.id))
                    },
                    onVaClick = {
                        navigate(this, StaffPersonActivity(this, it.va.id))
                    }
                )
            }, true)
        }
        viewModel.uiStateFlow.collectOnWith(this) { state ->
            when (state.isLoading) {
                true -> binding.progressLinear.show()
                false -> binding.progressLinear.hide()
            }

            if (state.error != null) {
                // Shown on every state emission carrying an error; retry goes through the same
                // paged loader.
                showApiError(state.error) { viewModel.pagedData.load() }
            }
        }

    }

}
