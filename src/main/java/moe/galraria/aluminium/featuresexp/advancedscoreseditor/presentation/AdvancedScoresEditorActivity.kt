/*
 * Hosts the advanced score editor: it asks the view model to load scores, hands the loaded list to
 * the adapter, and saves it when the save button is pressed. After a successful load, the view
 * model's scores and the adapter's scores are one ArrayList, so row edits, additions and deletions
 * are what the save sends. The add button stays hidden until that load succeeds, and a successful
 * save closes the screen.
 */
package moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.ui.util.Keyboard
import moe.galraria.aluminium.databinding.ActivityCustomListEditorBinding
import moe.galraria.aluminium.dev.InsetsUtility
import moe.galraria.aluminium.extensions.dp
import moe.galraria.aluminium.extensions.setupLayoutTransition
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.data.AdvancedScore

@AndroidEntryPoint
class AdvancedScoresEditorActivity : Hilt_AdvancedScoresEditorActivity() {
    val viewModel: AdvancedScoresEditorViewModel by viewModels()
    val adapter by lazy { AdvancedScoreAdapter2() }
    lateinit var binding: ActivityCustomListEditorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomListEditorBinding.inflate(layoutInflater)
        binding.fab.isInvisible = true
        setContentView(binding.root)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        InsetsUtility.applyAndSyncWithIme(
            view = binding.recyclerView,
            startOffset = 88.dp,
            endOffset = 16.dp,
            onInsetsChanged = { isVisible, height, _ ->
                binding.fab.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // When the callback reports visible, the button's bottom margin follows the
                    // reported height; otherwise it goes back to 22dp.
                    bottomMargin = if (isVisible) height else 22.dp.toInt()
                }
            }
        )

        binding.coordinatorLayout.setupLayoutTransition(default = 500L)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        // lateinit properties throw if read before assignment, so both callbacks get no-op
        // lambdas.
        adapter.onRowClick = { _, _, _ -> }
        adapter.onRowFocus = { _, _ -> }
        binding.saveButton.setOnClickListener {
            viewModel.mutationSaveScores()
        }

        binding.fab.setOnClickListener {
            adapter.scores.add(AdvancedScore(""))
            adapter.notifyItemInserted(adapter.scores.size - 1)
            // The old last row is rebound too: it gets its divider back and its button deletes.
            adapter.notifyItemRangeChanged(0, adapter.scores.size)
            makeNewScore()
        }

        viewModel.queryScores()

        // LiveData replays its last value to a new observer, and queryScores skips reloading once
        // loaded, so after recreation this rebuilds the adapter from the view model's already
        // edited list.
        viewModel.queryResult.observe(this) { response ->
            if (response is Response.Success) {
                // The adapter edits the same list that gets saved
                adapter.scores = ArrayList(viewModel.scores)
                viewModel.scores = adapter.scores
                adapter.notifyDataSetChanged()
                binding.fab.isVisible = true
            }
        }
        viewModel.mutationResult.observe(this) { response ->
            if (response is Response.Success) {
                // Only a success closes the screen; Loading and Failure leave it open.
                finish()
            }
        }
    }

    companion object

    fun makeNewScore() {
        lifecycleScope.launch {
            // After 200 ms the last row is looked up by layout position; the lookup is null if
            // that row is not laid out yet, and that null is passed on to Keyboard.hide as is.
            delay(200)
            val holder = binding.recyclerView
                .findViewHolderForLayoutPosition(viewModel.scores.size - 1)
                as AdvancedScoreAdapter2.AdvancedScore2ViewHolder?
            Keyboard.hide(this@AdvancedScoresEditorActivity, holder?.binding?.tvNameEditable)
        }
    }
}
