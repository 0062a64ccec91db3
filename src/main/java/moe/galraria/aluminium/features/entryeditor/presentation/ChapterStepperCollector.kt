/*
 * Shows the activity's chapter stepper when the collected Boolean flow emits true and hides it on
 * false.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class ChapterStepperCollector(private val activity: EntryEditor3Activity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.stepperChapters.isVisible = value
    }
}
