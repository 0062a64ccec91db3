/*
 * Holds no members, so nothing here writes any query variables.
 */
package moe.galraria.aluminium.adapter

object MediaListOrderQuery_VariablesAdapter {
}
