/*
 * Defines the List filter choices as one preference. Every constant returns the same key, so
 * choosing one replaces the other stored choice, and only All sets isEnabled.
 */
package moe.galraria.aluminium.v1.features.posts.list.domain

import me.solriria.datastore.EnumPreference

/**
 * Which media list posts a post list shows under the List filter. Stored under "listFilter" as the
 * constant's name; the entry flagged enabled is the default.
 */
enum class MediaTypeFilter(val uiString: String, override val isEnabled: Boolean = false) : EnumPreference {
    All("All", isEnabled = true),
    Anime("Anime"),
    Manga("Manga");

    override val key: String get() = "listFilter"
}
