/*
 * Maps each Preferences snapshot to a ViewStyle for the downstream collector, reading the name
 * stored under the default value's key.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import me.solriria.datastore.toPreferencesKey
import moe.galraria.aluminium.featuresexp.browse.media.ui.list.ViewStyle

class GetEnumCollector(private val downstream: FlowCollector<ViewStyle>, private val defaultValue: ViewStyle) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[defaultValue.toPreferencesKey()]?.let {
            // A stored name that matches no constant gives null, so the default is emitted, just
            // as for a missing key.
            runCatching { ViewStyle.valueOf(it) }.getOrNull()
        } ?: defaultValue)
    }
}
