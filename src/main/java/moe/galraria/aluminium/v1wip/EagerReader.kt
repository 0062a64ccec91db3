/*
 * Exposes a store's latest value for synchronous reads through state.value; stateValue returns it
 * cast to whatever type the call site asks for.
 */
package moe.galraria.aluminium.v1wip

import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the latest value of a store, shared eagerly so it can be read without suspending.
 */
interface EagerReader<T> {
    val state: StateFlow<T>

    /**
     * The current value, cast to the type the caller names.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R> stateValue(): R = state.value as R
}
