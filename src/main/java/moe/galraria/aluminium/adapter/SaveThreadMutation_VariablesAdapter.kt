/*
 * Declares an empty object with no members or methods to call.
 */
package moe.galraria.aluminium.adapter

object SaveThreadMutation_VariablesAdapter
