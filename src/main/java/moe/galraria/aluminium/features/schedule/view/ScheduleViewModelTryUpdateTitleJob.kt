/*
 * Updates the view model's selected date for a list position. It records the position and shows
 * the date of the nearest cached date item before it, or null when the schedule is empty or no
 * such item exists.
 */
package moe.galraria.aluminium.features.schedule.view

import moe.galraria.aluminium.features.schedule.adapter.ScheduleItem

internal class TryUpdateTitleJob(private val viewModel: ScheduleViewModel, private val index: Int) {
    suspend operator fun invoke() {
        val schedule = viewModel.parsedScheduleFlow.value
        when {
            // An empty schedule clears the date but leaves selectedIndex unchanged.
            schedule.isEmpty() -> viewModel.selectedDate.value = null
            index == viewModel.selectedIndex -> return

            else -> {
                viewModel.selectedIndex = index
                // Last date position that lies before the item above the given index
                val date = viewModel.cachedSchedule
                    .asIterable()
                    .takeWhile { it.toInt() < index - 1 }
                    .lastOrNull()?.toInt() ?: -1

                if (date == -1) viewModel.selectedDate.value = null
                else {
                    // The item at that position must be a ScheduleItem.Date, or the cast throws.
                    val title = (schedule.toList()[date] as ScheduleItem.Date)
                    viewModel.selectedDate.value = title.localDate
                }
            }
        }
    }
}
