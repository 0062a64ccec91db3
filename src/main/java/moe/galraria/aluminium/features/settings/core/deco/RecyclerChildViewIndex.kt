/*
 * Value wrapper around a child index, compared by that index.
 */
package moe.galraria.aluminium.features.settings.core.deco

data class RecyclerChildViewIndex @Suppress("UNUSED") constructor(val index: Int)
