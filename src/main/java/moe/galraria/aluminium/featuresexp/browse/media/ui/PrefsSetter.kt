/*
 * Function object that returns a copy of an ExploreUiState with only prefs replaced, leaving the
 * given state itself unchanged.
 */
package moe.galraria.aluminium.featuresexp.browse.media.ui

import moe.galraria.aluminium.featuresexp.browse.media.ui.list.MediaItemPrefs

object PrefsSetter : (ExploreUiState, MediaItemPrefs) -> ExploreUiState {
    override fun invoke(exploreUiState: ExploreUiState, value: MediaItemPrefs): ExploreUiState {
        return exploreUiState.copy(prefs = value)
    }
}
