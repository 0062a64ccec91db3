package moe.galraria.aluminium.features.settings.local

import androidx.compose.runtime.MutableState
import app.callbacks2.LazyActionProvider
import com.apollographql.apollo.cache.normalized.apolloStore
import com.apollographql.apollo.cache.normalized.internal.DefaultApolloStore

internal fun SettingsGeneralActivity.clearApolloStore(function: () -> Number, state: MutableState<Long>) {
    // Throws ClassCastException if the client's store is not a DefaultApolloStore.
    val apolloStore = apolloClient.apolloStore as DefaultApolloStore
    val provider = LazyActionProvider(27, apolloStore)
    apolloStore.g.b(provider)
    // Unlike setStateOnIo, function runs on the calling thread.
    state.value = function().toLong()
}
