/*
 * Empty object with no members, so it serializes no variables.
 */
package moe.galraria.aluminium.adapter

object ForumCommentsUserQuery_VariablesAdapter
