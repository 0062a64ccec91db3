/*
 * Shows the activity's episode stepper when the collected Boolean flow emits true and hides it on
 * false.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class EpisodeStepperCollector(private val activity: EntryEditor3Activity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.stepperEpisodes.isVisible = value
    }
}
