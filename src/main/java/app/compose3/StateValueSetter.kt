/*
 * Writes each String it receives into the shared MutableState; both mode branches do the same, and
 * a non-String argument throws ClassCastException.
 */
package app.compose3

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1

class StateValueSetter(val state: MutableState<String>, val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        it as String
        when (mode) {
            0 -> {
                state.value = it
                return Unit
            }
            else -> {
                state.value = it
                return Unit
            }
        }
    }
}
