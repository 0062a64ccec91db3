/*
 * Holds no members, so it converts no variables.
 */
package moe.galraria.aluminium.adapter

object FavoriteStaffQuery_VariablesAdapter
