/*
 * Empty object with no members for writing this query's variables.
 */
package moe.galraria.aluminium.adapter

internal object GetPostReplyLikesQuery_VariablesAdapter {
}
