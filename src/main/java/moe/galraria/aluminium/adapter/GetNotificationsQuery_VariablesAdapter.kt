// @formatter:off
@file:Suppress(
    "unused"
)

package moe.galraria.aluminium.adapter

/**
 * Has an empty body, so it declares no adapters or members.
 */
object GetNotificationsQuery_VariablesAdapter {
}
