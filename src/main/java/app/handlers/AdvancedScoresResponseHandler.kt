/*
 * Reacts to Response values from the advanced scores editor's view model, and type picks one of
 * two flows. Type 0 handles loading the scores: the progress indicator shows while loading. On
 * success the indicator hides, the adapter is filled and the fab appears. Any other type handles
 * saving: success shows a toast and re-enables the save button, and failure only shows a toast.
 */
package app.handlers

import android.widget.Toast
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.AdvancedScoresEditorActivity

// Handler for view model responses
class AdvancedScoresResponseHandler(val activity: AdvancedScoresEditorActivity, val type: Int) : (Response<*>) -> Unit {
    override fun invoke(response: Response<*>) {
        // Only 0 is tested, so every other type value, such as 1 or 5, falls into the save branch.
        when (type) {
            0 -> {
                when (response) {
                    Response.Loading -> {
                        activity.binding.progressIndicator.show()
                    }
                    is Response.Success -> {
                        activity.binding.progressIndicator.hide()

                        activity.adapter.apply {
                            // The adapter gets a new mutable list built from the view model's
                            // scores, and that many rows are reported inserted.
                            scores = ArrayList(activity.viewModel.scores)

                            // Rows are reported as inserted from position 0, so 3 scores signal
                            // positions 0 to 2.
                            notifyItemRangeInserted(0, activity.viewModel.scores.size)
                        }

                        activity.binding.fab.show()
                    }
                    is Response.Failure -> {
                        // Only a toast is shown here, and the indicator and fab are left as they
                        // are.
                        Toast.makeText(activity, "Couldn't fetch lists", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {
                when (response) {
                    // Loading has no visible effect in the save flow.
                    Response.Loading -> {
                    }
                    is Response.Success -> {
                        Toast.makeText(
                            activity,
                            "Scores saved successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                        // The save button is re-enabled only on success, and on failure it keeps
                        // whatever state it had.
                        activity.binding.saveButton.isEnabled = true
                    }
                    is Response.Failure -> {
                        Toast.makeText(
                            activity,
                            "Couldn't save scores",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
