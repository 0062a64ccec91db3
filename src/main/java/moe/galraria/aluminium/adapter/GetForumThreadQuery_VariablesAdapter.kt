/*
 * Declares an empty object that holds no members, fields or state.
 */
package moe.galraria.aluminium.adapter

public object GetForumThreadQuery_VariablesAdapter
