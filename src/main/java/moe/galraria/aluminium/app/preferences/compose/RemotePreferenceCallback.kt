/*
 * Turns a preference control's change value into a server post on the given scope, with kind
 * choosing how the value is shaped.
 */
package moe.galraria.aluminium.app.preferences.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.preferences.core.RemotePreferenceState

internal class RemotePreferenceCallback(
    private val scope: CoroutineScope,
    private val state: RemotePreferenceState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(plural: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 carries a selection map; only keys set true are posted, e.g. {a=true,
                // b=false} posts [a].
                val map = plural as Map<String, Boolean>
                scope.launch {
                    state.attemptPostToServer(map.filter { it.value }.map { it.key })
                }
            }
            1 -> scope.launch {
                state.attemptPostToServer(plural)
            }
            else -> scope.launch {
                state.attemptPostToServer(plural)
            }
        }
    }
}
