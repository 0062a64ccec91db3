/*
 * Declares an empty object for ThrdCmmntsQuery variables, with no members.
 */
package moe.galraria.aluminium.adapter

object ThrdCmmntsQuery_VariablesAdapter
