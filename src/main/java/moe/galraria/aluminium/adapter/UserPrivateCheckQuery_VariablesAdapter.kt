/*
 * An empty object: it defines no members for writing query variables.
 */
package moe.galraria.aluminium.adapter

object UserPrivateCheckQuery_VariablesAdapter {
}
