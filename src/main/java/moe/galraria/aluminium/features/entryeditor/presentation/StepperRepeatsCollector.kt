/*
 * Shows or hides the repeats stepper for each Boolean the flow emits.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class StepperRepeatsCollector(
    private val activity: EntryEditor3Activity,
) : FlowCollector<Boolean> {
    override suspend fun emit(show: Boolean) {
        with(activity) {
            binding.let {
                // GONE also removes the view's space from the layout, unlike INVISIBLE.
                it.stepperRepeats.visibility =
                    if (show) View.VISIBLE
                    else View.GONE
            }
        }
    }
}
