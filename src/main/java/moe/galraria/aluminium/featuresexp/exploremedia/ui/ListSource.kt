/*
 * Lets a filter picker read the filters a list already applies, and hand back each filter the user
 * picks.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui

import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter

/**
 * The list a filter picker works for: it shows the filters already applied and receives the one
 * picked.
 */
interface ListSource {
    val filters: List<MediaFilter>

    fun onFiltersPicked(filter: MediaFilter)
}
