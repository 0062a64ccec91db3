/*
 * Offers the two dark mode palettes as an enum preference kept under one key.
 */
package moe.galraria.aluminium.app.preferences.keys

import me.solriria.datastore.EnumPreference

/**
 * The colours used in dark mode: the default dark palette or the darker Licorice one. Stored under
 * "darkTheme" as the constant's name. The entry flagged enabled is the default.
 */
enum class DarkTheme(override val isEnabled: Boolean = false) : EnumPreference {
    DefaultTheme(isEnabled = true),
    LicoriceTheme;

    override val key: String get() = "darkTheme"

    val isDefault: Boolean get() = isEnabled

    companion object {
        @JvmField
        val Default = DefaultTheme

        @JvmField
        val Licorice = LicoriceTheme
    }
}
