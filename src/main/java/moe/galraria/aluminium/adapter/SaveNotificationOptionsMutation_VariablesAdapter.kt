/*
 * Declares no members, so these mutation variables get no adapter code here.
 */
package moe.galraria.aluminium.adapter

object SaveNotificationOptionsMutation_VariablesAdapter {
}
