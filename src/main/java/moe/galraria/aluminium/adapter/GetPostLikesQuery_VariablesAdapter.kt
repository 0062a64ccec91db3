/*
 * Declares an object with no members, so it holds no variable handling.
 */
package moe.galraria.aluminium.adapter

object GetPostLikesQuery_VariablesAdapter
