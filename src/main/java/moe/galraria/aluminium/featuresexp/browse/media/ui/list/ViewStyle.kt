/*
 * An enum preference with two constants: List overrides the false default of isEnabled, and key is
 * a getter that returns the same text for both.
 */
package moe.galraria.aluminium.featuresexp.browse.media.ui.list

import me.solriria.datastore.EnumPreference

/**
 * How browse results are laid out. Stored as a setting under "mediaViewStyle" as the constant's
 * name; the entry flagged enabled is the default.
 */
enum class ViewStyle(override val isEnabled: Boolean = false) : EnumPreference {
    List(isEnabled = true),
    Grid;

    override val key: String get() = "mediaViewStyle"
}
