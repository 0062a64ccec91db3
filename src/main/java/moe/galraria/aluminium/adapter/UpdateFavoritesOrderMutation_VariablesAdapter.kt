/*
 * Declares an empty adapter object for the favourites order variables.
 */
package moe.galraria.aluminium.adapter

object UpdateFavoritesOrderMutation_VariablesAdapter
