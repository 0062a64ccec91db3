package moe.galraria.aluminium.adapter

/**
 * Declares no members, so nothing here reads or writes variables.
 */
object DeleteCustomListMutation_VariablesAdapter
