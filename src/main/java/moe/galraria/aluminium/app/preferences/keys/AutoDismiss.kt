/*
 * Lists when posted notifications are cleared, as an enum preference whose constants share one
 * stored key.
 */
package moe.galraria.aluminium.app.preferences.keys

import me.solriria.datastore.EnumPreference

/**
 * When posted push notifications are dismissed. Stored under "autoDismiss" as the constant's name.
 * The entry flagged enabled is the default. Labels are given by declaration order, so keep it.
 */
enum class AutoDismiss(override val isEnabled: Boolean = false) : EnumPreference {
    OnInbox(isEnabled = true),
    OnApp,
    Never;

    override val key: String get() = "autoDismiss"

    /**
     * isDefault only mirrors isEnabled, so OnInbox is the only default.
     */
    val isDefault: Boolean get() = isEnabled
}
