/*
 * Defines the app's settings store and its typed per-key accessors. A Preferences DataStore named
 * "Storage" is attached to Context by a property delegate, and each getter wraps that store in a
 * fresh AppPreferences. Each key is a PreferenceLens with a default value, and the extension
 * properties pass a lens and an AppPreferences to focusOf. JvmName annotations give Java callers
 * distinct names.
 */
@file:JvmName("AppPreferencesKt")

package moe.galraria.aluminium.v1.core.data.preferences

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import moe.galraria.aluminium.core.data.util.datastore.lens.PreferenceLens
import moe.galraria.aluminium.core.data.util.datastore.lens.booleanLens
import moe.galraria.aluminium.core.data.util.datastore.lens.focusOf
import moe.galraria.aluminium.core.data.util.datastore.lens.intLens

/**
 * The delegate holds one store for this name, so wrapping it repeatedly does not reopen the file.
 */
private val Context.appPreferencesDataStore by preferencesDataStore(name = "Storage")

fun Context.getAppPreferences(): AppPreferences {
    return AppPreferences(appPreferencesDataStore)
}

val lastDeliveredLens: PreferenceLens<Int, Int> = intLens("lastDelivered", 0)
val AppPreferences.lastDelivered
    get() = focusOf(lastDeliveredLens, this)

val AppPreferences.lastDelivered2
    get() = focusOf(lastDeliveredLens, this)

@JvmName("lastDelivered2Of")
fun getLastDelivered2(preferences: AppPreferences) = preferences.lastDelivered2

val lastTriedToClearLens: PreferenceLens<Int, Int> = intLens("lastTriedToClear", 0)

/**
 * Defaults to 1, while the other integer keys default to 0.
 */
val nextNotifIdLens: PreferenceLens<Int, Int> = intLens("nextNotifId", 1)

val AppPreferences.lastCleaned
    get() = focusOf(lastTriedToClearLens, this)

val AppPreferences.nextNotifId
    get() = focusOf(nextNotifIdLens, this)

val AppPreferences.ignoreCustomFonts
    get() = focusOf(ignoreCustomFontsLens, this)

val Context.appPrefs: AppPreferences
    get() = getAppPreferences()

@get:JvmName("appPreferences")
val Context.appPreferences: AppPreferences
    get() = getAppPreferences()

@JvmName("appPreferencesOf")
fun getAppPreferences(context: Context): AppPreferences = context.getAppPreferences()

val ignoreCustomFontsLens: PreferenceLens<Boolean, Boolean> = booleanLens("ignoreCustomFonts", false)
