/*
 * Orders external links by name alphabetically, ignoring case; lowercasing with Locale.ROOT keeps
 * the order the same on every device locale.
 */
package moe.galraria.aluminium.features.schedule.view

import java.util.Comparator
import java.util.Locale
import moe.galraria.aluminium.api.link.ExternalLink

class ExternalLinkNameComparator : Comparator<ExternalLink> {
    override fun compare(a: ExternalLink, b: ExternalLink): Int {
        return a.name.lowercase(Locale.ROOT).compareTo(b.name.lowercase(Locale.ROOT))
    }
}
