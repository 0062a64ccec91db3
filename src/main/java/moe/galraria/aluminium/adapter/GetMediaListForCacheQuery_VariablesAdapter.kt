package moe.galraria.aluminium.adapter

/**
 * This has no members, so it writes no variables.
 */
public object GetMediaListForCacheQuery_VariablesAdapter
