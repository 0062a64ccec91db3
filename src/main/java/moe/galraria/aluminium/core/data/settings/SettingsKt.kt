/*
 * Declares a preferences DataStore file named Settings and three ways to reach the Settings held
 * by the application.
 */
package moe.galraria.aluminium.core.data.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import moe.galraria.aluminium.AluminiumApp

val Context.actualSettingsDataStore: DataStore<Preferences> by preferencesDataStore("Settings")

/**
 * Throws a cast exception if the application context is not AluminiumApp.
 */
fun Context.settingsOf(): Settings = (applicationContext as AluminiumApp).settings

fun getSettings(context: Context): Settings = context.settingsOf()

@JvmName("settingsOfContext")
fun settingsOf(context: Context): Settings = context.settingsOf()
