/*
 * Wraps a FlowCollector so that Loading values and IdleCacheException failures never reach
 * downstream; Success values and every other failure pass through unchanged.
 */
package moe.galraria.aluminium.data.repository

import kotlinx.coroutines.flow.FlowCollector

import moe.galraria.aluminium.app.wrapper.Response

class FilteredResponseCollector(private val downstream: FlowCollector<Response<*>>) : FlowCollector<Response<*>> {
    // Drops idle-cache failures and loading states.
    override suspend fun emit(value: Response<*>) {
        if (value.exception !is IdleCacheException && value !is Response.Loading) {
            downstream.emit(value)
        }
    }
}
