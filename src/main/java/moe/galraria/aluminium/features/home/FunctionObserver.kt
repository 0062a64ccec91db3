/*
 * Adapts a one-argument lambda into a LiveData Observer.
 */
package moe.galraria.aluminium.features.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val block: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = block(value)

    override fun getFunctionDelegate(): Function<*> = block

    /**
     * Two wrappers around the same lambda count as equal, and hashCode follows the lambda, so they
     * act as one observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && block == other.functionDelegate

    override fun hashCode(): Int = block.hashCode()
}
