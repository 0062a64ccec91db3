/*
 * Declares an empty singleton object with no members or adapter logic.
 */
package moe.galraria.aluminium.adapter

object UserSearchQuery_VariablesAdapter
