/*
 * Flips the stored show-adult-in-airing setting, passing ToggleAdultLambda as the update so the
 * saved value becomes its negation.
 */
package moe.galraria.aluminium.features.schedule.view

import moe.galraria.aluminium.core.data.util.datastore.updateValue

internal class ToggleAdultJob(private val model: ScheduleViewModel) {
    suspend operator fun invoke() {
        model.settings.updateValue(ScheduleViewModel.showAdultInAiringKey) { ToggleAdultLambda(it) }
    }
}
