package me.solriria.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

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

/**
 * The key the preference is stored under, the same as [preferenceKey].
 */
public fun EnumPreference.toPreferencesKey(): Preferences.Key<String> = preferenceKey

/**
 * The entry flagged enabled, else the first entry. Throws EmptyEnumPreferenceException for an
 * enum with no entries.
 */
@PublishedApi
internal inline fun <reified E> defaultEnum(): E where E : Enum<E>, E : EnumPreference {
  val entries = enumValues<E>()
  return entries.firstOrNull { it.isEnabled }
    ?: entries.firstOrNull()
    ?: throw EmptyEnumPreferenceException(E::class.java.simpleName)
}

/**
 * The stored entry, or [default] when the key is absent or holds a name the enum no longer has.
 */
public inline fun <reified E> Preferences.getEnum(default: E): E where E : Enum<E>, E : EnumPreference =
  this[default.toPreferencesKey()]?.let { name -> runCatching { enumValueOf<E>(name) }.getOrNull() }
    ?: default

/**
 * The stored entry, or the enum's default entry.
 */
public inline fun <reified E> Preferences.getEnum(): E where E : Enum<E>, E : EnumPreference =
  getEnum(defaultEnum<E>())

/**
 * Emits the stored entry on each change, with [default] standing in for an absent or unknown name.
 */
public inline fun <reified E> Flow<Preferences>.getEnum(default: E): Flow<E> where E : Enum<E>, E : EnumPreference =
  map { it.getEnum(default) }

public inline fun <reified E> DataStore<Preferences>.getEnum(default: E): Flow<E> where E : Enum<E>, E : EnumPreference =
  data.getEnum(default)

/**
 * Emits the stored entry on each change, with the enum's default entry standing in.
 */
public inline fun <reified E> DataStore<Preferences>.getEnum(): Flow<E> where E : Enum<E>, E : EnumPreference =
  data.getEnum(defaultEnum<E>())
