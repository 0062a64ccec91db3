package moe.galraria.aluminium.adapter

/**
 * Has no members, so it holds no state and defines no conversions.
 */
object GetSchedulesQuery_VariablesAdapter
