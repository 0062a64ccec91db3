package me.solriria.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Each read builds a new string key, and equal key names address the same stored entry.
 */
public val EnumPreference.preferenceKey: Preferences.Key<String>
  get() = stringPreferencesKey(key)

/**
 * Throws ClassCastException unless the enum also implements EnumPreference. Otherwise the entry
 * name is stored under its key.
 */
public suspend fun DataStore<Preferences>.setEnum(preference: Enum<*>) {
  edit { prefs ->
    prefs[(preference as EnumPreference).preferenceKey] = preference.name
  }
}
