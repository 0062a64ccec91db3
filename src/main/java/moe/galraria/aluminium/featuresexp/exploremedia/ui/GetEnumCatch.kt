/*
 * Recovers a Preferences flow from read failures by emitting empty preferences to the collector
 * instead of failing.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

class GetEnumCatch {

    suspend operator fun invoke(collector: FlowCollector<Preferences>, error: Throwable) {
        // Any error other than an IOException is rethrown, so it still ends collection.
        when (error) {
            is IOException -> collector.emit(emptyPreferences())
            else -> throw error
        }
    }
}
