/*
 * Declares an empty adapter object for GetPostsQuery variables, with no members.
 */
package moe.galraria.aluminium.adapter

object GetPostsQuery_VariablesAdapter
