/*
 * Declares an empty adapter object with no members, so it converts no query variables.
 */
package moe.galraria.aluminium.adapter

public object GetEntryQuery_VariablesAdapter {
}
