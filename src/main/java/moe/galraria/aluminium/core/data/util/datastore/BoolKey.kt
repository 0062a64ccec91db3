package moe.galraria.aluminium.core.data.util.datastore

/**
 * A boolean preference stored under key, reading as default while the key is absent.
 */
fun boolKey(key: String, default: Boolean): BooleanPreference = BooleanPreferenceImpl(key, default)
