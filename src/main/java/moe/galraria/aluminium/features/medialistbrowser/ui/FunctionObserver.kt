/*
 * Adapts a Kotlin lambda into a LiveData Observer that passes each value to it. Equality and hash
 * follow the wrapped lambda, so two wrappers of one lambda are equal.
 */
package moe.galraria.aluminium.features.medialistbrowser.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (!(other is Observer<*> && other is FunctionAdapter))
            return false

        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = function.hashCode()
}
