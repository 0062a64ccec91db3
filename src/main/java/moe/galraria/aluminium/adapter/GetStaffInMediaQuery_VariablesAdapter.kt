/*
 * Declares an empty object, with no members, for this query's variables.
 */
package moe.galraria.aluminium.adapter

object GetStaffInMediaQuery_VariablesAdapter
