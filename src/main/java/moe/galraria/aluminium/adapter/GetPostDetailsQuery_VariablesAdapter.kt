/*
 * Declares an empty object with no members for GetPostDetailsQuery variables.
 */
package moe.galraria.aluminium.adapter

public object GetPostDetailsQuery_VariablesAdapter
