/*
 * Shows or hides binding.ratingStepper for each Boolean the flow emits.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class StepperVolumesCollector(
    private val activity: EntryEditor3Activity,
) : FlowCollector<Boolean> {
    override suspend fun emit(show: Boolean) {
        with(activity) {
            binding.let {
                // When false, GONE collapses the view's space in the layout.
                it.ratingStepper.visibility =
                    if (show) View.VISIBLE
                    else View.GONE
            }
        }
    }
}
