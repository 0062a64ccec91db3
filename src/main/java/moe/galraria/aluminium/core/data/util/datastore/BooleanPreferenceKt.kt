/*
 * Reads or observes a BooleanPreference through Preferences, turning its name into a boolean key
 * and using its default when unset.
 */
@file:JvmName("BooleanPreferenceKt")

package moe.galraria.aluminium.core.data.util.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

fun Preferences.readBoolean(preference: BooleanPreference) =
    this[preference.toKey()] ?: preference.default

fun DataStore<Preferences>.observeBoolean(pref: BooleanPreference) =
    get(pref.toKey(), pref.default)

/**
 * Equal names yield equal keys.
 */
fun BooleanPreference.toKey(): Preferences.Key<Boolean> =
    booleanPreferencesKey(key)
