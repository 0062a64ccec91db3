/*
 * A boolean preference under "blurExplicit" that starts out false, with its key and default taken
 * from the boolKey instance.
 */
package moe.galraria.aluminium.app.preferences.keys

import moe.galraria.aluminium.core.data.util.datastore.BooleanPreference
import moe.galraria.aluminium.core.data.util.datastore.boolKey

object BlurExplicit: BooleanPreference {
    private val preference = boolKey("blurExplicit", false)

    override val default: Boolean get() = preference.default
    override val key: String get() = preference.key
}
