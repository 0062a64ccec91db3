/*
 * Declares an object with no members, so it reads and writes nothing.
 */
package moe.galraria.aluminium.adapter

object DeleteThreadCommentMutation_VariablesAdapter
