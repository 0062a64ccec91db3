package moe.galraria.aluminium.features.settings.local

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun setStateOnIo(function: () -> Number, state: MutableState<Long>) {
    // Both function and the state write run on the IO dispatcher.
    withContext(Dispatchers.IO) {
        state.value = function().toLong()
    }
}
