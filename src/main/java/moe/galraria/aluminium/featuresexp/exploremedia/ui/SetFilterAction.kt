package moe.galraria.aluminium.featuresexp.exploremedia.ui

import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter

internal class SetFilterAction(private val model: BrowseMediaViewModel, private val filter: MediaFilter) {

    operator fun invoke() {
        // Replaces the filter with the same id, otherwise stores it under a new index
        model.mutableMapState.update { map ->
            val index = map.entries.lastOrNull { (_, v) -> v::class == filter::class }?.key ?: BrowseMediaViewModel.nextKey(map)
            map + (index to filter)
        }
        model.pagedResults.refresh()
    }
}
