/*
 * Factories for lenses whose stored type equals the exposed type. Each one pairs a typed
 * Preferences key with a default and uses identity for both decode and encode. Only a missing key
 * ever produces the default.
 */
package moe.galraria.aluminium.core.data.util.datastore.lens

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import arrow.core.identity

/**
 * For example, booleanLens with a default of true reads true until the key is first written.
 */
fun booleanLens(name: String, defaultValue: Boolean): PreferenceLens<Boolean, Boolean> {
    val key = booleanPreferencesKey(name)
    return PreferenceLens(
        key,
        defaultValue,
        ::identity,
        ::identity,
    )
}

/**
 * For example, intLens with a default of 0 reads 0 while the key is absent.
 */
fun intLens(name: String, defaultValue: Int): PreferenceLens<Int, Int> {
    val key = intPreferencesKey(name)
    return PreferenceLens(
        key,
        defaultValue,
        ::identity,
        ::identity,
    )
}

/**
 * When the key is absent, the default set is returned as it was given.
 */
fun stringSetLens(name: String, default: Set<String>): PreferenceLens<Set<String>, Set<String>> {
    val key = stringSetPreferencesKey(name)
    return PreferenceLens(
        key,
        default,
        ::identity,
        ::identity,
    )
}
