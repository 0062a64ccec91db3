package moe.galraria.aluminium.adapter

/**
 * Has no members, so no variables are read or written here.
 */
object GetVoiceActorCharactersQuery_VariablesAdapter
