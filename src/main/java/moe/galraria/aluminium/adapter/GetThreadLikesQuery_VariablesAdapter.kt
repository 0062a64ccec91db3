/*
 * Empty object: this query's variables have no adapter members here.
 */
package moe.galraria.aluminium.adapter

object GetThreadLikesQuery_VariablesAdapter {
}
