/*
 * Holds the variables adapter object for the progress-update mutation.
 */
package moe.galraria.aluminium.adapter

@Suppress(
  "RemoveRedundantQualifierName",
  "UNCHECKED_CAST"
)
public object UpdateProgressMutation_VariablesAdapter
