/*
 * Orders external links by type: INFO first, then SOCIAL, then STREAMING. Any other type maps to
 * null, and compareValues places null before any number, so such links sort ahead of INFO.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.fragment

import moe.galraria.aluminium.GetMediaQuery
import moe.galraria.aluminium.type.ExternalLinkType

internal class MediaOverviewLinkComparator : Comparator<GetMediaQuery.ExternalLink> {
    override fun compare(first: GetMediaQuery.ExternalLink, second: GetMediaQuery.ExternalLink): Int {
        val x = when (first.type) {
            ExternalLinkType.INFO -> 0
            ExternalLinkType.SOCIAL -> 1
            ExternalLinkType.STREAMING -> 2
            else -> null
        }

        val y = when (second.type) {
            ExternalLinkType.INFO -> 0
            ExternalLinkType.SOCIAL -> 1
            ExternalLinkType.STREAMING -> 2
            else -> null
        }

        return compareValues(x, y)
    }
}
