/*
 * Declares the six search targets. The chips follow declaration order, so reordering the constants
 * reorders the chips.
 */
package moe.galraria.aluminium.features.quicksearch.model

/**
 * What quick search looks for. The chips show the entries in this order.
 */
enum class SearchFor {
    Anime,
    Manga,
    Characters,
    Staff,
    Studios,
    Users,
}
