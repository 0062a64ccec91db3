/*
 * Lists the score slider step sizes as an enum preference, each constant holding its step as a
 * float.
 */
package moe.galraria.aluminium.app.preferences.keys

import me.solriria.datastore.EnumPreference

/**
 * The step of the score slider, which runs from 0 to 10: whole points (a tenth of the 100-point
 * scale), half points (a twentieth) or free. Stored under "scoreSliderStepSize" as the constant's
 * name. The entry flagged enabled is the default. Labels are given by declaration order.
 */
enum class ScoreSliderStepSize(val value: Float, override val isEnabled: Boolean = false) : EnumPreference {
    /**
     * Over the 0 to 10 range, a step of 1.0 gives 11 positions and a step of 0.5 gives 21.
     */
    INT(1.0f, isEnabled = true),
    HALF_INT(0.5f),
    NONE(0.0f);

    override val key: String get() = "scoreSliderStepSize"

    val isDefault: Boolean get() = isEnabled

    /**
     * OneTenth, OneTwentieth and Unlocked are the same three constants under other names.
     */
    companion object {
        @JvmField
        val OneTenth = INT

        @JvmField
        val OneTwentieth = HALF_INT

        @JvmField
        val Unlocked = NONE
    }
}
