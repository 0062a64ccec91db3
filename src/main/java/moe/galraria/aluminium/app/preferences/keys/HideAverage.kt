/*
 * Boolean preference stored under the key "hideAverage", defaulting to false.
 */
package moe.galraria.aluminium.app.preferences.keys

import moe.galraria.aluminium.core.data.util.datastore.BooleanPreference
import moe.galraria.aluminium.core.data.util.datastore.boolKey

object HideAverage : BooleanPreference {
    val preference = boolKey(
        "hideAverage",
        false,
    )

    /**
     * Both overrides forward to the one boolKey object, so key and default always stay in step.
     */
    override val default: Boolean
        get() = preference.default

    override val key: String
        get() = preference.key
}
