package moe.galraria.aluminium.features.settings.local

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun setStateOnIo(function: () -> Number, state: MutableState<Long>) {
    // Both function and the state write run on the IO dispatcher.
    withContext(Dispatchers.IO) {
        state.value = function().toLong()
    }
}

/**
 * The effect of the Cache group of the general settings: reads the size of the response cache
 * into [size].
 */
@Suppress("ClassName")
class `SettingsGeneralActivity$Content$3$16$1`(
    private val refresh: () -> Number,
    private val size: MutableState<Long>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = setStateOnIo(refresh, size)
}
