/*
 * An empty object, so no variable handling is defined here.
 */
package moe.galraria.aluminium.adapter

object SaveContentOptionsMutation_VariablesAdapter
