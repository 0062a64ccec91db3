package moe.galraria.aluminium.featuresexp.exploremedia.ui

import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.featuresexp.browse.media.ui.ExploreUiState
import moe.galraria.aluminium.featuresexp.browse.media.ui.list.showStudio
import moe.galraria.aluminium.featuresexp.browse.media.ui.prefs

/**
 * Push a new "show studio" value into the UI state prefs.
 */
internal fun BrowseMediaViewModel.syncShowStudio(value: Boolean) {
    // update may rerun this lambda when writers race, so the set must stay side-effect free.
    mutableUiState.update { ExploreUiState.prefs.showStudio.set(it, value) }
}
