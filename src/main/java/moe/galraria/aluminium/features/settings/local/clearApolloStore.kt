package moe.galraria.aluminium.features.settings.local

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import com.apollographql.apollo.cache.normalized.apolloStore

internal fun SettingsGeneralActivity.clearApolloStore(function: () -> Number, state: MutableState<Long>) {
    // Empties the normalized cache of the client.
    apolloClient.apolloStore.clearAll()
    // Unlike setStateOnIo, function runs on the calling thread.
    state.value = function().toLong()
}

/**
 * The click of the Cache group of the general settings: clears the response cache, then reads
 * its size into [size] again.
 */
@Suppress("ClassName")
class `SettingsGeneralActivity$Content$3$17$3$1$1`(
    private val activity: SettingsGeneralActivity,
    private val refresh: () -> Number,
    private val size: MutableState<Long>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = activity.clearApolloStore(refresh, size)
}
