/*
 * Defines the schedule filter preference. Only All sets isEnabled, and every constant returns the
 * one key, so the three values share a single stored entry.
 */
package moe.galraria.aluminium.features.schedule.data

import me.solriria.datastore.EnumPreference

/**
 * Which airing media the schedule lists: all of them, only those on the viewer's list, or only
 * those not on it. Stored under "scheduleFilter" as the constant's name; All is the default.
 */
enum class ScheduleFilter(override val isEnabled: Boolean = false) : EnumPreference {
    All(isEnabled = true),
    OnMyList,
    NotOnMyList;

    override val key: String get() = "scheduleFilter"
}
