/*
 * Empty object that defines no members for writing query variables.
 */
package moe.galraria.aluminium.adapter

object FavoriteCharactersQuery_VariablesAdapter {

}
