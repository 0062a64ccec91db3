/*
 * Shaped like the action Flow.catch takes on a Preferences flow: an IOException is replaced by a
 * single empty snapshot, so collectors see every key as absent and the flow completes instead of
 * failing.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.mutablePreferencesOf
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

// Read failures fall back to empty preferences; anything else is rethrown.
class EnumCatchHandler : suspend (FlowCollector<in Preferences>, Throwable) -> Unit {
    override suspend fun invoke(
        flowCollector: FlowCollector<in Preferences>,
        th: Throwable,
    ) {
        when (th) {
            is IOException -> {
                flowCollector.emit(mutablePreferencesOf())
                return
            }
            else -> throw th
        }
    }
}
