/*
 * Holds the schedule screen's loading flags and its last load error.
 */
package moe.galraria.aluminium.features.schedule.view

data class ScheduleUiState(
    val isNetworkLoading: Boolean,
    val isListLoading: Boolean,
    val error: Exception?
)
