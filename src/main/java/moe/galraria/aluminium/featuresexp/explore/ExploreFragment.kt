/*
 * Shows the explore screen: a toolbar, two shortcut tiles and a Compose view that renders the page
 * data held by ExploreViewModel. A fetch starts only when the fragment is visible, not already
 * loading and has no data. That check runs when the view is created and again when the fragment is
 * unhidden, and swipe-to-refresh forces a refreshed fetch. Fetches run in the view model's scope,
 * so they outlive the view, and the view follows them only by collecting uiState. That state
 * drives the progress indicator, the refresh spinner, the Compose view's visibility and error
 * display.
 */
package moe.galraria.aluminium.featuresexp.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.transition.TransitionManager
import com.google.android.material.transition.MaterialFadeThrough
import com.google.android.material.transition.MaterialSharedAxis
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import app.explore.ExploreClickListener
import app.explore.ExploreComposable
import app.explore.ExploreMediaFunction
import app.explore.ScrollVisibilityListener
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.FragmentExploreBinding
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.dev.convenience.setTint
import moe.galraria.aluminium.ui.common.showApiError

@AndroidEntryPoint
class ExploreFragment() : Hilt_ExploreFragment() {

    val viewModel by viewModels<ExploreViewModel>()
    lateinit var binding: FragmentExploreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fade-through is used for both entering and leaving, while coming back to this fragment
        // slides along the X axis in the backward direction.
        exitTransition = MaterialFadeThrough()
        enterTransition = MaterialFadeThrough()
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_explore, container, false)
        binding = FragmentExploreBinding.bind(view)
        return binding.root
    }

    /**
     * Handles fragments switched by hide and show, where onViewCreated does not run again. The
     * same guard as in onViewCreated keeps a second request from starting while one is running or
     * after data has arrived.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden && !viewModel.uiState.value.isLoading && viewModel.uiState.value.data == null) {
            viewModel.viewModelScope.launch {
                viewModel.getExplorePage(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Holds the enter transition until the first draw, so it animates a laid-out view.
        postponeEnterTransition()
        view.doOnPreDraw {
            startPostponedEnterTransition()
        }
        // Passes refresh as true; the spinner is turned off by the uiState collector once loading
        // ends, not here.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.viewModelScope.launch {
                viewModel.getExplorePage(true)
            }
        }
        binding.scrollView.setOnScrollChangeListener(ScrollVisibilityListener(this))
        // The toolbar works as the search bar: a tap opens quick search.
        binding.toolbar.setOnClickListener(ExploreClickListener(this, 0))
        binding.shortcutAnime.nameText.text = "Anime"
        binding.shortcutAnime.iconView.let { icon ->
            icon.setImageResource(R.drawable.ic_anime_fill_24)
            icon.setTint(requireContext().getColor(R.color.blue))
        }
        binding.shortcutAnime.root.setOnClickListener(ExploreClickListener(this, 1))
        binding.shortcutManga.nameText.text = "Manga"
        binding.shortcutManga.iconView.let { icon ->
            icon.setImageResource(R.drawable.ic_manga_fill_24)
            icon.setTint(requireContext().getColor(R.color.green))
        }
        binding.shortcutManga.root.setOnClickListener(ExploreClickListener(this, 2))
        binding.composeView.setContent(ExploreComposable(this, 0) as @Composable () -> Unit)
        if (!isHidden && !viewModel.uiState.value.isLoading && viewModel.uiState.value.data == null) {
            viewModel.viewModelScope.launch {
                viewModel.getExplorePage(false)
            }
        }
        viewModel.uiState.collectOnWith(viewLifecycleOwner) {
            if (it.isLoading) {
                binding.progressIndicator.show()
            } else {
                binding.progressIndicator.hide()
                // The swipe spinner stops only when loading is false, so a stale intermediate
                // result keeps it spinning.
                binding.swipeRefresh.isRefreshing = false
            }
            if (it.data == null) {
                // isInvisible keeps the view's layout space, unlike GONE, so the rest of the
                // screen does not shift when data arrives.
                binding.composeView.isInvisible = true
            } else {
                // Animates only on the change from hidden to shown; later emissions with data find
                // the view already visible and skip the transition.
                if (binding.composeView.visibility != View.VISIBLE) {
                    val transition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
                    transition.addTarget(binding.composeView)
                    TransitionManager.beginDelayedTransition(binding.root, transition)
                }
                binding.composeView.isVisible = true
            }
            // Errors wait until loading has ended, and a stale result keeps isLoading true, so an
            // error carried through it is held back until the final result or a failure.
            if (!it.isLoading && it.error != null) {
                it.error?.let { error -> showApiError(requireContext(), error) { readable -> ExploreMediaFunction(this, 0)(readable) } }
            }
        }
    }

    companion object
}
