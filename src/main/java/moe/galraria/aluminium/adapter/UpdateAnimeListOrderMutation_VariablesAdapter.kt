/*
 * Declares an empty adapter object for the anime list order variables.
 */
package moe.galraria.aluminium.adapter

object UpdateAnimeListOrderMutation_VariablesAdapter
