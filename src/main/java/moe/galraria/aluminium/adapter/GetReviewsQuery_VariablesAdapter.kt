package moe.galraria.aluminium.adapter

/**
 * Has no members, so this query has no variables to write.
 */
public object GetReviewsQuery_VariablesAdapter
