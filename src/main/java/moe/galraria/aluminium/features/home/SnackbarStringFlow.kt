/*
 * Narrows an untyped flow to its SnackbarString values, forwarding each in order and dropping
 * everything else, including nulls.
 */
package moe.galraria.aluminium.features.home

import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.v1.core.ui.SnackbarString

internal class SnackbarStringFlow(private val upstream: kotlinx.coroutines.flow.Flow<Any?>) : kotlinx.coroutines.flow.Flow<SnackbarString> {
    override suspend fun collect(collector: FlowCollector<SnackbarString>) {
        upstream.collect { if (it is SnackbarString) collector.emit(it) }
    }
}
