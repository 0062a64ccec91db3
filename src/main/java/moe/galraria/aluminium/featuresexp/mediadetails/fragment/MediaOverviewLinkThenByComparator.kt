/*
 * Orders external links by MediaOverviewLinkComparator's type rank and, only when ranks tie, by
 * url through compareValues, so links of one type sort by address.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.fragment

import moe.galraria.aluminium.GetMediaQuery

internal class MediaOverviewLinkThenByComparator(
    private val firstComparator: MediaOverviewLinkComparator
) : Comparator<GetMediaQuery.ExternalLink> {
    override fun compare(first: GetMediaQuery.ExternalLink, second: GetMediaQuery.ExternalLink): Int {
        val r = firstComparator.compare(first, second)
        if (r != 0) return r // use it if it's different
        return compareValues(first.url, second.url)
    }

}
