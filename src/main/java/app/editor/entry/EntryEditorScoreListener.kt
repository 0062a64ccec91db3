/*
 * Serves as both a score-field listener and a stepper listener for the entry editor. A score
 * change always goes to setScore, whatever the action. A stepper increment goes by action: 1 and 3
 * set progress, 2 sets volumes, and anything else sets repeats.
 */
package app.editor.entry

import android.util.Log
import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3Activity
import moe.galraria.aluminium.features.entryeditor.presentation.ScoreFieldView
import moe.galraria.aluminium.ui.common.MaterialStepper

class EntryEditorScoreListener(
    val activity: EntryEditor3Activity,
    val action: Int,
) : ScoreFieldView.OnScoreChangedListener, MaterialStepper.OnIncrementedListener {
    override fun onScoreChanged(score: Double) {
        Log.d("eea", "ScoreChangedListener $score")
        activity.viewModel.setScore(score)
    }

    override fun onIncremented(value: Double) {
        with (activity) {
            when (action) {
                1 -> {
                    // toInt() cuts off the fraction rather than rounding, so a value of 3.7 is
                    // stored as 3.
                    viewModel.setEntryProgress(value.toInt())
                }
                2 -> {
                    viewModel.setProgressVolumes(value.toInt())
                }
                3 -> {
                    viewModel.setEntryProgress(value.toInt())
                }
                else -> {
                    // Every action other than 1, 2 and 3 lands here, including 0.
                    viewModel.setRepeats(value.toInt())
                }
            }
        }
    }
}
