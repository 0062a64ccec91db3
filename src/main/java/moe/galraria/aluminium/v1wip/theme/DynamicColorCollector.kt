/*
 * Receives each preferences snapshot and replaces the options held in the shared reference with
 * dynamic color options for the stored dark theme, so whoever reads the reference later gets the
 * newest choice.
 */
package moe.galraria.aluminium.v1wip.theme

import androidx.datastore.preferences.core.Preferences

import com.google.android.material.color.DynamicColorsOptions

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

import me.solriria.datastore.EmptyEnumPreferenceException
import me.solriria.datastore.toPreferencesKey

import moe.galraria.aluminium.app.preferences.keys.DarkTheme

internal class DynamicColorCollector(
    private val ref: Ref.ObjectRef<DynamicColorsOptions>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val darkTheme = DarkTheme.values().find { it.isEnabled } ?: DarkTheme.values().firstOrNull()
        ?: throw EmptyEnumPreferenceException("DarkTheme")

        val enum = value[darkTheme.toPreferencesKey()]
        // If the stored name matches no DarkTheme entry, valueOf throws; runCatching turns that
        // into null, so the fallback entry is used instead.
        val theme = enum?.let { runCatching { DarkTheme.valueOf(it) }.getOrNull() }
        val finalTheme = theme ?: darkTheme
        ref.element = createDynamicColorsOptions(finalTheme)
    }
}
