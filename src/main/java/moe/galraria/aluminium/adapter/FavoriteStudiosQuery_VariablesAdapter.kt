/*
 * An empty object with no members, so it serializes no variables.
 */
package moe.galraria.aluminium.adapter

public object FavoriteStudiosQuery_VariablesAdapter
