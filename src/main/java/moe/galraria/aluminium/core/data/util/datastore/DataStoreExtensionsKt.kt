package moe.galraria.aluminium.core.data.util.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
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

/**
 * Emits on each store change, with an absent key mapped to defaultValue.
 */
fun <T> DataStore<Preferences>.observe(key: Preferences.Key<T>, defaultValue: T): Flow<T> =
    data.map { it[key] ?: defaultValue }

/**
 * Emits on each store change, with an absent key emitted as null.
 */
fun <T> DataStore<Preferences>.observe(key: Preferences.Key<T>, defaultValue: Nothing?): Flow<T?> =
    data.map { it[key] ?: defaultValue }

suspend fun <T> DataStore<Preferences>.setValue(key: Preferences.Key<T>, value: T) {
    edit { it[key] = value }
}

/**
 * Same as update: an absent key counts as false.
 */
suspend fun DataStore<Preferences>.updateValue(
    key: Preferences.Key<Boolean>,
    transform: suspend (Boolean) -> Boolean
) = update(key, transform)
