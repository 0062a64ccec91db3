/*
 * Declares the query's variables adapter as an object with no members.
 */
package moe.galraria.aluminium.adapter

public object GetStaffRolesQuery_VariablesAdapter
