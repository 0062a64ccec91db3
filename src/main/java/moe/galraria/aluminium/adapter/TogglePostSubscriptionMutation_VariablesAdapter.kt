/*
 * Holds no members, so nothing here reads or writes variables.
 */
package moe.galraria.aluminium.adapter

object TogglePostSubscriptionMutation_VariablesAdapter
