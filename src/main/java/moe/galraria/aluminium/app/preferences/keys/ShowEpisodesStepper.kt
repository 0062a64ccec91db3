package moe.galraria.aluminium.app.preferences.keys

import moe.galraria.aluminium.core.data.util.datastore.BooleanPreference
import moe.galraria.aluminium.core.data.util.datastore.boolKey

/**
 * Boolean preference stored under the key "showEpisodesStepper", defaulting to true.
 */
object ShowEpisodesStepper : BooleanPreference {
    val preference = boolKey(
        "showEpisodesStepper",
        true,
    )

    /**
     * Both overrides forward to the one boolKey object, so key and default always stay in step.
     */
    override val default: Boolean
        get() = preference.default

    override val key: String
        get() = preference.key
}
