/*
 * Defines the app theme choices as an enum preference read and written under one key.
 */
package moe.galraria.aluminium.app.preferences.keys

import me.solriria.datastore.EnumPreference

/**
 * Stored under "appTheme" as the constant's name. The entry flagged enabled is the default.
 * Labels are given by declaration order, so keep it.
 */
enum class AppTheme(override val isEnabled: Boolean = false) : EnumPreference {
    FollowSystem(isEnabled = true),
    Light,
    Dark;

    /**
     * Every constant returns the same key, so all three share one stored entry.
     */
    override val key: String get() = "appTheme"

    val isDefault: Boolean get() = isEnabled
}
