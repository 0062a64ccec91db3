/*
 * Adapts a Preferences flow into a ViewStyle flow, so each collection subscribes to the source and
 * decodes every snapshot through GetEnumCollector with the default.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.featuresexp.browse.media.ui.list.ViewStyle

class GetEnumFlow(private val source: Flow<Preferences>, private val defaultValue: ViewStyle) :
    Flow<ViewStyle> {

    override suspend fun collect(collector: FlowCollector<ViewStyle>) {
        return source.collect(GetEnumCollector(collector, defaultValue))
    }
}
