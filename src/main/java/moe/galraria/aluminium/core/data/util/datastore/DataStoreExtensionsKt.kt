package moe.galraria.aluminium.core.data.util.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.map

fun DataStore<Preferences>.get(key: Preferences.Key<Boolean>, defaultValue: Boolean) =
    data.map { it[key] ?: defaultValue }

suspend fun DataStore<Preferences>.set(key: Preferences.Key<Boolean>, value: Boolean) {
    edit { it[key] = value }
}

suspend fun DataStore<Preferences>.update(
    key: Preferences.Key<Boolean>,
    transform: suspend (Boolean) -> Boolean
) {
    // Read and write share one edit call.
    edit {
        // An absent key counts as false here, not any preference default.
        val current = it[key] ?: false
        it[key] = transform(current)
    }
}
