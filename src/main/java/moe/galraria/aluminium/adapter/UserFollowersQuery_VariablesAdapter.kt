/*
 * Empty singleton with no members, so it reads and writes no query variables.
 */
package moe.galraria.aluminium.adapter

public object UserFollowersQuery_VariablesAdapter
