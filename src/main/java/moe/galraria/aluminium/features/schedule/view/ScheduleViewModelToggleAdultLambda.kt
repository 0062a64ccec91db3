/*
 * Returns the negation of the given flag; ToggleAdultJob uses it to flip a stored setting.
 */
package moe.galraria.aluminium.features.schedule.view

internal object ToggleAdultLambda {
    suspend operator fun invoke(enabled: Boolean): Boolean {
        return !enabled
    }
}
