/*
 * Maps each preferences snapshot to a ScheduleFilter; the given value supplies both the lookup key
 * and the fallback.
 */
package moe.galraria.aluminium.features.schedule.view

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import me.solriria.datastore.toPreferencesKey
import moe.galraria.aluminium.features.schedule.data.ScheduleFilter

class ScheduleFilterPreferenceCollector(
    private val collector: FlowCollector<ScheduleFilter>,
    private val preference: ScheduleFilter,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val enum: String? = value[preference.toPreferencesKey()]
        // An absent key skips valueOf and an unknown stored name makes it throw; either way the
        // default is emitted.
        val result =
            enum?.let { runCatching { ScheduleFilter.valueOf(it) }.getOrNull() }
                ?: preference
        collector.emit(result)
    }
}
