/*
 * Declares an empty adapter object, with no members, for this query's variables.
 */
package moe.galraria.aluminium.adapter

object GetCharacterRolesQuery_VariablesAdapter {
}
