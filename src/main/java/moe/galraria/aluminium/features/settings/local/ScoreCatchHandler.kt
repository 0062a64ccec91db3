/*
 * Works as a Flow.catch action for a Preferences flow: on an IOException it emits one empty
 * Preferences and returns, so every key reads as absent; other throwables, including cancellation,
 * are rethrown unchanged.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.mutablePreferencesOf
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

// Read failures fall back to empty preferences; anything else is rethrown.
class ScoreCatchHandler : suspend (FlowCollector<in Preferences>, Throwable) -> Unit {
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
