/*
 * Defines the post kind choices as one preference. Every constant returns the same key, so only
 * one choice is stored at a time, and only All sets isEnabled.
 */
package moe.galraria.aluminium.v1.features.posts.list.domain

import me.solriria.datastore.EnumPreference

/**
 * Which kinds of posts a post list shows. Stored under "postFilter" as the constant's name; the
 * entry flagged enabled is the default.
 */
enum class PostTypeFilter(val uiString: String, override val isEnabled: Boolean = false) : EnumPreference {
    All("All", isEnabled = true),
    Status("Status"),
    List("List"),
    Message("Message");

    override val key: String get() = "postFilter"
}
