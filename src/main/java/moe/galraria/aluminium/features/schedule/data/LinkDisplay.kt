/*
 * Defines the schedule's link display preference and turns a chosen value into a test over
 * external links. All three constants report one key, and isEnabled is true only on ShowFavorite.
 */
package moe.galraria.aluminium.features.schedule.data

import me.solriria.datastore.EnumPreference
import moe.galraria.aluminium.fragment.ExternalLinkFragment

/**
 * Which streaming links the schedule shows for an episode. Stored under "scheduleLinkDisplay" as
 * the constant's name; ShowFavorite is the default.
 */
enum class LinkDisplay(override val isEnabled: Boolean = false) : EnumPreference {
    ShowAll,
    HideAll,
    ShowFavorite(isEnabled = true);

    /**
     * Every constant returns this same key, so storing one value replaces whichever was stored
     * before.
     */
    override val key: String get() = "scheduleLinkDisplay"

    companion object {
        /**
         * The test a link must pass to be shown under [display]; [favorites] holds the site ids
         * marked favourite.
         */
        fun transform(display: LinkDisplay, favorites: Set<String>): (ExternalLinkFragment) -> Boolean =
            when (display) {
                ShowAll -> { _ -> true }
                HideAll -> { _ -> false }
                // A link with a null siteId yields null, which a set of strings never contains, so
                // that link is hidden. A siteId of 12 is looked up as "12".
                ShowFavorite -> { link -> link.siteId?.toString() in favorites }
            }
    }
}
