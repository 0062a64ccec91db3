/*
 * A boolean preference stored under "anilistNotifications" that is on by default; its default and
 * key forward to the boolKey instance.
 */
package moe.galraria.aluminium.app.preferences.keys

import moe.galraria.aluminium.core.data.util.datastore.BooleanPreference
import moe.galraria.aluminium.core.data.util.datastore.boolKey

object AniListNotifications: BooleanPreference {
    private val preference = boolKey("anilistNotifications", true)

    override val default: Boolean get() = preference.default
    override val key: String get() = preference.key
}
