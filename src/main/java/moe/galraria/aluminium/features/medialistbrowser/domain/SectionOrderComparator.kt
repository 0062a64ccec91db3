/*
 * Orders section groups by the number that each section name maps to, matching names
 * case-insensitively. A name missing from the map yields null, which compareValues places before
 * any number.
 */
package moe.galraria.aluminium.features.medialistbrowser.domain

import moe.galraria.aluminium.core.data.api.medialist.MediaListSectionGroup

internal class SectionOrderComparator(private val orderMap: LinkedHashMap<String, Int>) :
    Comparator<MediaListSectionGroup> {
    override fun compare(o1: MediaListSectionGroup, o2: MediaListSectionGroup) =
        compareValues(
            orderMap.mapKeys { (key, _) ->  key.lowercase() }[o1.section.name.lowercase()],
            orderMap.mapKeys { (key, _) ->  key.lowercase() }[o2.section.name.lowercase()]
        )
}
