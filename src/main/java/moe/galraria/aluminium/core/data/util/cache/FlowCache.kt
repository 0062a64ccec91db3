/*
 * Sealed marker type that FLCache implements, with no members of its own.
 */
package moe.galraria.aluminium.core.data.util.cache

sealed interface FlowCache<in K : Any, out V : Any>
