/*
 * Saves the chosen filter to settings, then refreshes the pager so the list reloads with it.
 */
package moe.galraria.aluminium.features.schedule.view

import me.solriria.datastore.setEnum
import moe.galraria.aluminium.features.schedule.data.ScheduleFilter

class SetAiringFilterAction(private val viewModel: ScheduleViewModel, private val displayFilter: ScheduleFilter) {
  suspend operator fun invoke() {
    viewModel.settings.setEnum(displayFilter)
    viewModel.pager.refresh()
  }
}
