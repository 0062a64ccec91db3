/*
 * Returns the negation of the given flag, holding no state of its own.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui

internal class ToggleShowSynopsisLambda {
    suspend operator fun invoke(value: Boolean) = !value
}
