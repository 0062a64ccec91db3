/*
 * Reorders the home sections on each emitted Boolean: true puts manga before anime, false puts
 * anime first, and the ordered pair replaces what sectionCurrent shows.
 */
package moe.galraria.aluminium.features.home

import kotlinx.coroutines.flow.FlowCollector

internal class SectionVisibilityCollector(private val fragment: HomeFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val mangaFirst: Boolean = value as Boolean

        fragment.apply {
            val prioritizedSections = if (mangaFirst) {
                listOf(mangaSection, animeSection)
            } else {
                listOf(animeSection, mangaSection)
            }

            sectionCurrent.update(prioritizedSections, true)
        }
    }
}
