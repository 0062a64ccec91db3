package moe.galraria.aluminium.adapter

/**
 * Declares no members, so nothing here writes any variables.
 */
object GetVoiceActorRolesQuery_VariablesAdapter
