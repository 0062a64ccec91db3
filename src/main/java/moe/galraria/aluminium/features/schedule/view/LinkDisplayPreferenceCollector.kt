/*
 * Maps each preferences snapshot to a LinkDisplay; the given value supplies both the lookup key
 * and the fallback.
 */
package moe.galraria.aluminium.features.schedule.view

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import me.solriria.datastore.toPreferencesKey
import moe.galraria.aluminium.features.schedule.data.LinkDisplay

class LinkDisplayPreferenceCollector(
    private val collector: FlowCollector<LinkDisplay>,
    private val preference: LinkDisplay,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val enum: String? = value[preference.toPreferencesKey()]
        // A missing key, or a stored name that matches no constant, makes valueOf be skipped or
        // throw, so the default is emitted.
        val result =
            enum?.let { runCatching { LinkDisplay.valueOf(it) }.getOrNull() }
                ?: preference
        collector.emit(result)
    }
}
