/*
 * Two shortcut kinds, AnimeList declared before MangaList.
 */
package moe.galraria.aluminium.features.home.adapter

/**
 * Which home shortcut a [Shortcut] is; two shortcut items show the same content when their type
 * matches.
 */
enum class Shortcuts {
    AnimeList,
    MangaList
}
