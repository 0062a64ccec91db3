/*
 * Exposes the push and sync settings as flows for the UI. The settings data is read once into a
 * preferences flow that swaps read errors (IOException) for empty preferences. The sync interval
 * is parsed from that flow, and the two boolean sync conditions come from observeBoolean. All
 * three StateFlows start eagerly in viewModelScope, so they hold a value before any collector
 * attaches.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import me.solriria.datastore.EmptyEnumPreferenceException
import me.solriria.datastore.toPreferencesKey
import moe.galraria.aluminium.app.preferences.keys.AniListNotifications
import moe.galraria.aluminium.app.preferences.keys.SyncInterval
import moe.galraria.aluminium.app.preferences.keys.SyncOnLowBattery
import moe.galraria.aluminium.app.preferences.keys.SyncOnMetered
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.util.datastore.observeBoolean
import java.io.IOException

class SettingsPushViewModel(
    settings: Settings,
) : ViewModel() {

    /**
     * Unlike the fields below, this stays a plain flow rather than a StateFlow.
     */
    val aniListNotifications = settings.observeBoolean(AniListNotifications)

    /**
     * Uses the first enabled SyncInterval; if none is enabled, the first constant; if the enum has
     * no constants, construction throws.
     */
    private val defaultInterval = SyncInterval.values().firstOrNull { it.isEnabled } ?: SyncInterval.values().firstOrNull()
    ?: throw EmptyEnumPreferenceException("SyncInterval")

    /**
     * On an IOException, emits empty preferences so every reader falls back to its default; any
     * other exception is rethrown.
     */
    private val preferences: Flow<Preferences> = settings.data.catch { exception ->
        if (exception is IOException) emit(emptyPreferences())
        else throw exception
    }

    val syncInterval: StateFlow<SyncInterval> = preferences.map {
        // The key comes from defaultInterval; a stored name that valueOf rejects, or a missing
        // entry, yields defaultInterval.
        it[defaultInterval.toPreferencesKey()]?.let { runCatching { SyncInterval.valueOf(it) }.getOrNull() } ?: defaultInterval
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SyncInterval.Default)

    val syncOnMetered: StateFlow<Boolean> = settings.observeBoolean(SyncOnMetered)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val syncOnLowBattery: StateFlow<Boolean> = settings.observeBoolean(SyncOnLowBattery)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

}
