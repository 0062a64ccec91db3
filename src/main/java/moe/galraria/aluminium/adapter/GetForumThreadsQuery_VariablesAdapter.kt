/*
 * Declares an empty object with no members, fields or state.
 */
package moe.galraria.aluminium.adapter

public object GetForumThreadsQuery_VariablesAdapter
