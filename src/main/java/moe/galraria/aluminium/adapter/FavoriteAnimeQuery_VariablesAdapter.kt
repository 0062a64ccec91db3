/*
 * Declares an empty object with no members, so nothing is serialized here.
 */
package moe.galraria.aluminium.adapter

public object FavoriteAnimeQuery_VariablesAdapter
