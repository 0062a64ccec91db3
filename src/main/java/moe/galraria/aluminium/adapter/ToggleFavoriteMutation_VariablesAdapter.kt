/*
 * Declares an empty object for ToggleFavoriteMutation variables; the suppression has no members to
 * act on.
 */
package moe.galraria.aluminium.adapter

@Suppress("NAME_SHADOWING")
object ToggleFavoriteMutation_VariablesAdapter
