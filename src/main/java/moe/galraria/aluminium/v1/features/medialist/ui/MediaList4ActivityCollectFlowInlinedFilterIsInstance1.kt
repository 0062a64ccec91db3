/*
 * Wraps an untyped flow and passes on only the values that are SnackbarString, dropping all
 * others. Each collector triggers its own collection of upstream.
 */
package moe.galraria.aluminium.v1.features.medialist.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.v1.core.ui.SnackbarString

internal class MediaList4ActivityCollectFlowInlinedFilterIsInstance1(
    private val upstream: Flow<Any>
) : Flow<SnackbarString> {
    override suspend fun collect(collector: FlowCollector<SnackbarString>) {
        upstream.collect { value ->
            if (value is SnackbarString)
                collector.emit(value)
        }
    }
}
