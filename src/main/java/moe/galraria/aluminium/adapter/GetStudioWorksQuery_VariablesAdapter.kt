/*
 * Declares an empty object that holds no members or conversion logic.
 */
package moe.galraria.aluminium.adapter

public object GetStudioWorksQuery_VariablesAdapter
